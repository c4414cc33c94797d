package com.dalsaro.mytv.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.billing.BuyVipCoroutine
import app.billing.QuerySkuDetailsCoroutine
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dalsaro.mytv.R
import com.dalsaro.mytv.model.Channel
import com.dalsaro.mytv.model.ChannelEvent
import com.dalsaro.mytv.model.Match
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import fragment.ArticleFragment
import fragment.TvFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import security.Crypto
import settings.PlayerSettings
import util.EventBus

/**
 * The main screen: the channel list (TV) and the news under two tabs, and the VIP purchase.
 */
class MainActivity : AppCompatActivity() {
    lateinit var billingClient: BillingClient
    lateinit var tvFragment: TvFragment
    lateinit var articleFragment: ArticleFragment

    /** Only a completed purchase of the VIP product makes the user VIP; a cancelled flow changes nothing. */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null &&
            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.skus.contains(VIP_SKU) }
        ) {
            // A pending purchase or a cancelled flow never sets this; only a purchased VIP sku
            // does.
            PlayerSettings.isVip = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Both fragments are added once (the news one hidden) and the tabs show one, hide the other.
        val manager = supportFragmentManager
        // After a recreation the manager restores both fragments, and looking them up by tag
        // reuses them instead of adding duplicates.
        tvFragment = manager.findFragmentByTag(TAG_TV) as TvFragment? ?: TvFragment()
        articleFragment = manager.findFragmentByTag(TAG_NEWS) as ArticleFragment? ?: ArticleFragment()
        // Only a fresh start adds them; a restored tvFragment is already added.
        if (!tvFragment.isAdded) {
            manager.beginTransaction()
                .add(R.id.fragment_container, tvFragment, TAG_TV)
                .add(R.id.fragment_container, articleFragment, TAG_NEWS)
                .hide(articleFragment)
                .commit()
        }
        findViewById<View>(R.id.tab_tv)!!.setOnClickListener { showTab(tvFragment, articleFragment) }
        findViewById<View>(R.id.tab_news)!!.setOnClickListener { showTab(articleFragment, tvFragment) }

        // The setup result is not checked here; querySkuDetails returns early while the client is
        // not ready.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // isReady tells the VIP purchase whether the connection is up.
        billingClient.startConnection { }
        findViewById<View>(R.id.vip_button)!!.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main, block = BuyVipCoroutine(this))
        }

        // The saved list first, then a fresh one from the server.
        loadChannels()
        // Launched after loadChannels, so the saved list is shown before the server replies.
        GlobalScope.launch(Dispatchers.Main) { fetchChannelJob() }
    }

    private fun showTab(shown: Fragment, hidden: Fragment) {
        supportFragmentManager.beginTransaction().hide(hidden).show(shown).commit()
    }

    /**
     * Asks billing for the VIP product off the main thread, then starts the purchase flow for it.
     */
    suspend fun querySkuDetails() {
        // Without a ready connection there is no purchase flow and the tap does nothing.
        if (!billingClient.isReady) return
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(listOf(VIP_SKU)).setType(BillingClient.SkuType.INAPP)
        // The query runs on IO; the function resumes on the caller's dispatcher before the flow is
        // launched.
        val skuDetailsResult = withContext(Dispatchers.IO, QuerySkuDetailsCoroutine(this, params))
        // A null list, or one without the VIP sku, ends here with no flow.
        val skuDetails = skuDetailsResult.skuDetailsList?.firstOrNull { it.sku == VIP_SKU } ?: return
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        billingClient.launchBillingFlow(this, flowParams)
    }

    companion object {
        const val VIP_SKU = "vip"
        private const val TAG_TV = "tv"
        private const val TAG_NEWS = "news"

        /**
         * Shared by every screen and refilled in place, so anyone holding this list sees the new
         * contents.
         */
        @JvmField
        val channels = ArrayList<Channel>()

        @JvmField
        val matches = ArrayList<Match>()

        /**
         * Refills channels and matches from the saved "channel" reply, marks the favourite
         * channels and posts a ChannelEvent. No saved reply, or one that does not decrypt or
         * parse, leaves both lists as they are.
         */
        @JvmStatic
        fun loadChannels() {
            val saved = PlayerSettings.preferences.getString("channel", null) ?: return
            try {
                val reply = JsonParser.parseString(Crypto.decrypt(saved)).asJsonObject
                val gson = Gson()
                // If the reply has no channels, Gson returns null and this returns before either
                // list is touched.
                val newChannels: List<Channel> = gson.fromJson<List<Channel>>(reply.get("channels"), object : TypeToken<List<Channel>>() {}.type)
                    ?: return
                // A reply without matches is accepted; the match list just becomes empty.
                val newMatches: List<Match> = gson.fromJson<List<Match>>(reply.get("matches"), object : TypeToken<List<Match>>() {}.type)
                    ?: emptyList()
                val favorites = PlayerSettings.favorites
                // The favourite flags are set on the new objects before they replace the old ones.
                for (channel in newChannels) channel.isFavorite = favorites.contains(channel.id)
                // Cleared only after the whole reply has parsed, so a bad reply keeps the old
                // contents.
                channels.clear()
                channels.addAll(newChannels)
                matches.clear()
                matches.addAll(newMatches)
                // Posted after both lists are refilled, so receivers read the new contents.
                EventBus.getInstance().post(ChannelEvent())
            } catch (e: Exception) {
                // Decrypt and parse failures are only printed; callers get no error.
                e.printStackTrace()
            }
        }
    }
}
