/*
 * Requests the channel list with an encrypted token built from the current time and VIP flag,
 * saves the raw response under "channel" in preferences and reloads channels; failures are only
 * printed.
 */
package com.dalsaro.mytv.activity

import androidx.core.content.edit

import settings.PlayerSettings

import api.ApiClient

import security.Crypto

import org.json.JSONObject

import java.util.Date

suspend fun fetchChannelJob() {
    try {
        // The same time string goes inside the encrypted token and as a separate request argument.
        val time = Date().time.toString();
        val json = JSONObject();
        json.put("time", time)
        json.put("vip", PlayerSettings.isVip)
        json.put("code", 334)
        val tokenId = Crypto.encrypt(json.toString())
        val response = ApiClient.getService().fetchChannel(tokenId, time, "3.3.0")
        PlayerSettings.preferences.edit {
            putString("channel", response)
        }
        MainActivity.Companion.loadChannels()
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
