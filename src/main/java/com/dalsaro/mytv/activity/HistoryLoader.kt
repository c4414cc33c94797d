/*
 * Fetches the history list for the channel at the activity's position, sending the current time
 * with its encrypted form, then decrypts the reply and parses it with Gson. The list is stored on
 * the activity, given to its adapter, and decides whether the empty view shows.
 */
package com.dalsaro.mytv.activity

import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalsaro.mytv.model.History
import api.ApiClient
import security.Crypto
import java.util.Date

class HistoryLoader(private val activity: PlayActivity) {

    /**
     * Subclassing TypeToken keeps the generic List<History> type at runtime for Gson.
     */
    class HistoryListType : TypeToken<List<History>>()

    suspend fun load() {
        try {
            val cer = Date().time.toString()
            val token = Crypto.encrypt(cer)
            val api = ApiClient.getService()
            // An out-of-range position throws here and is absorbed by the catch.
            val response = api.fetchHistory(cer, token, MainActivity.channels[activity.position].name)
            val decrypted = Crypto.decrypt(response)
            
            val history: List<History> = Gson().fromJson(decrypted, HistoryListType().type)
            activity.history = history
            activity.sourceAdapter.submitList(history)

            // An empty list still reaches submitList first, clearing any rows shown earlier.
            if (activity.history.isEmpty()) {
                Toast.makeText(activity, "Kênh này chưa hỗ trợ chức năng xem lại chương trình.", Toast.LENGTH_LONG).show()
                activity.binding.emptyView.visibility = View.VISIBLE
            } else {
                activity.binding.emptyView.visibility = View.GONE
            }

        } catch (e: Exception) {
            // Any failure leaves history and the adapter unchanged.
            e.printStackTrace()
        }
    }
}
