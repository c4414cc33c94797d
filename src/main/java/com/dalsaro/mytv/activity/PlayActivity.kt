package com.dalsaro.mytv.activity

import Q1.A_2
import Q1.B0_2
import Q1.a0_2
import Q1.v0_2

import Q2.r_2

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.edit

import app.adapter.ChannelAdapter
import app.adapter.HistoryAdapter
import app.adapter.ScheduleAdapter

import listener.BackButtonListener
import listener.ChannelClickListener
import listener.ContentClickListener
import listener.FavoriteListener
import listener.FullscreenListener
import listener.NextChannelListener
import listener.NextSourceListener
import listener.PlayPauseListener
import listener.PlayerEventListener
import listener.PlayerTouchListener
import listener.PrevChannelListener
import listener.PrevSourceListener
import listener.ScheduleToggleListener

import callback.PlayerHost

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.gms.internal.measurement.N0_2
import com.google.android.gms.internal.measurement.u0
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalsaro.mytv.R
import com.dalsaro.mytv.model.Channel
import com.dalsaro.mytv.model.History
import com.dalsaro.mytv.model.Schedule
import com.tradplus.ads.open.interstitial.TPInterstitial

import f.h_2

import java.util.Collections

import k4.O_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import prefs.PlayerSettings

import databinding.PlayBinding

import api.ApiClient

class PlayActivity : h_2() {

    companion object {
        const val initialIndex = 0
    }

    val channelAdapter = ChannelAdapter()
    val sourceAdapter = HistoryAdapter(HistoryAdapter.diffCallback)
    val scheduleAdapter = ScheduleAdapter(ScheduleAdapter.diffCallback)
    lateinit var dataSourceFactory: r_2.a_2
    lateinit var player: a0_2
    lateinit var binding: PlayBinding
    lateinit var links: ArrayList<String>
    lateinit var history: List<History>
    var position = 0
    lateinit var channel: Channel
    lateinit var mInterstitialAd: TPInterstitial
    override fun onBackPressed() {
        super.onBackPressed()
        // Shown only once the ad has finished loading; for VIP users loadAd is never called, so
        // isReady is not expected to become true.
        if (mInterstitialAd.isReady) mInterstitialAd.showAd(this, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mInterstitialAd = TPInterstitial(this, "YOUR_TRADPLUS_AD_UNIT_ID")
        try {
            if (intent.hasExtra("id")) {
                MainActivity.Companion.loadChannels()
                // Looks up the channel by the "id" extra after reloading the list; indexOfFirst
                // gives -1 when no id matches, which is handled below.
                position = MainActivity.listChannel.indexOfFirst { item -> item.id == intent.getStringExtra("id") }
                // On a miss the activity finishes, but the rest of onCreate still runs with
                // position -1; loadChannel then throws inside its own catch.
                if (position < 0) {
                    Toast.makeText(this, "Không tìm thấy kênh này.", Toast.LENGTH_LONG).show()
                    finish()
                }
            } else {
                // Without an "id" extra the caller passes a list index. An out-of-range index
                // throws and finishes the activity.
                position = intent.getIntExtra("position", initialIndex)
                channel = MainActivity.listChannel[position]

            }
        } catch (e: Exception) {
            finish()
        }
        // region Player
        player = A_2(this).a()
        player.l.a(PlayerEventListener(this))
        binding.playerView.player = player
        val resizeMode = if (PlayerSettings.isFillScreen) {
            AspectRatioFrameLayout.RESIZE_MODE_FILL // Lấp đầy màn hình (có thể bị cắt)
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT // Giữ chiều cao, chiều rộng theo tỉ lệ
        }
        binding.playerView.resizeMode = resizeMode
        // endregion

        // region Channel list
        binding.channelList.adapter = channelAdapter
        channelAdapter.listener = ChannelClickListener(this)
        channelAdapter.submitList(MainActivity.listChannel)
        // endregion

        // region Schedule list
        binding.scheduleList.adapter = scheduleAdapter
        // endregion

        // region Source list
        binding.sourceList.adapter = sourceAdapter
        sourceAdapter.host = PlayerHost(this);
        // endregion
        binding.playerView.setOnTouchListener(PlayerTouchListener(this))
        binding.playerView.findViewById<ImageView>(R.id.exo_back).setOnClickListener(BackButtonListener(this))
        binding.playerView.findViewById<ImageView>(R.id.action_prev_channel).setOnClickListener(PrevChannelListener(this))
        binding.playerView.findViewById<ImageView>(R.id.action_next_channel).setOnClickListener(NextChannelListener(this))
        binding.playerView.findViewById<ImageView>(R.id.action_prev_source).setOnClickListener(PrevSourceListener(this))
        binding.playerView.findViewById<ImageView>(R.id.action_next_source).setOnClickListener(NextSourceListener(this))
        val actionPlayback = binding.playerView.findViewById<ImageView>(R.id.action_playback)
        // Playback is started before the button is given the pause icon, so the icon matches the
        // playing state.
        player.B0()
        actionPlayback.setImageResource(R.drawable.ic_pause)
        actionPlayback.setOnClickListener(PlayPauseListener(this, actionPlayback))
        val actionFavorite = binding.playerView.findViewById<ImageView>(R.id.action_favorite)
        actionFavorite.setOnClickListener(FavoriteListener(this, actionFavorite))
        binding.playerView.findViewById<ImageView>(R.id.action_schedule).setOnClickListener(ScheduleToggleListener(this))
        binding.overlay.setOnClickListener(ContentClickListener(this))
        binding.playerView.findViewById<ImageView>(R.id.action_fullscreen).setOnClickListener(FullscreenListener(this))
        loadChannel()
        if (!PlayerSettings.isVip) {
            mInterstitialAd.loadAd()
        }
        // The flag is stored under "is_play" so the swipe hint Toast shows only once.
        if (!PlayerSettings.isPlayTipShown) {
            PlayerSettings.preferences.edit {
                putBoolean("is_play", true)
            }
            Toast.makeText(
                this,
                "Vuốt từ trái sang phải để hiện danh sách kênh, ngược lại để ẩn",
                Toast.LENGTH_LONG
            )
                .show()
        }
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.o0()
    }

    override fun onPause() {
        super.onPause()
        player?.b()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from stopped rebuilds links from the channel, so sources already used up are
        // offered again.
        loadChannel()
    }

    override fun onResume() {
        super.onResume()
        player?.x()
    }

    override fun onStop() {
        super.onStop()
        player?.v0()
        // An activity opened by channel id closes its whole task when it leaves the foreground, so
        // returning does not land on a stale stack.
        if (intent.hasExtra("id")) {
            finishAffinity()
        }
    }

    /**
     * Rebuilds links as a fresh copy of channel.links, because playCurrentLink removes entries as
     * it goes.
     */
    fun loadChannel() {
        try {
            channel = MainActivity.listChannel[position]
            links = ArrayList(channel.links)
            val infoLabel = binding.playerView.findViewById<TextView>(R.id.infoLabel)
            infoLabel.text = channel.name
            playCurrentLink()
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, channel.name)
            val measurement: u0 = z4.a_2.a().a
            measurement.b(N0_2(measurement, null, "view_item", bundle, false))
            val favorite =binding.playerView.findViewById<ImageView>(R.id.action_favorite)
            if(channel.isFavorite){
                favorite.setImageResource(R.drawable.ic_favorited)
            } else{
                favorite.setImageResource(R.drawable.ic_favorite)
            }
            getSchedule()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    fun getSchedule() {
        // Channels without a schedule reference leave the schedule list as it is.
        if(channel.schedule == null) return;
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = ApiClient.service().fetchSchedule(channel.schedule!!);
                val responseBody = org.json.JSONObject(response).getJSONObject("data").getString("schedules")
                val schedules: List<Schedule> = Y4.j_2().c(responseBody, ScheduleListType().b)
                scheduleAdapter.submitList(schedules)
                // Scrolls to the first entry with status 2; when none matches, indexOfFirst
                // returns -1 and that value is passed on unchanged.
                val liveScheduleIndex = schedules.indexOfFirst { item -> item.status == 2 }
                binding.scheduleList.e0(liveScheduleIndex)
            } catch (exception: Exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Plays the first entry of links, then removes it, so the next call tries the next source.
     * When links is empty, the loading indicator is hidden and the user is told the channel cannot
     * be played.
     */
    fun playCurrentLink() {
       if(links.isNotEmpty())
       {
           try {
               val headers = HashMap<String, String>()
               // The User-Agent header is sent only when the channel defines an agent; otherwise
               // the factory keeps its own default.
               if (channel.agent != null) headers["User-Agent"] = channel.agent!!
               val dataSourceFactory = r_2.a_2().apply {
                   this.b(headers);
                   this.d = true
               }
               this.dataSourceFactory = dataSourceFactory
               val clippingBuilder = v0_2.b_2.a_2()
               val drmBuilder = v0_2.d_2.a_2()
               val streamKeys: List<s2.c_2> = Collections.emptyList()
               val subtitles = O_2.e
               val requestMetadata = v0_2.g_2.c
               val uri = Uri.parse(links[0])
               // Requires that a DRM builder holding a value in b also holds one in a; a DRM
               // configuration is built below only when a is set.
               R2.a_2.e(drmBuilder.b == null || drmBuilder.a != null)
               val localConfiguration = if (uri != null) {
                   v0_2.f_2(uri, null, if (drmBuilder.a != null) v0_2.d_2(drmBuilder) else null, null, streamKeys, null, subtitles, null)
               } else {
                   null
               }
               val mediaItem = v0_2(
                   "",
                   v0_2.c_2(clippingBuilder),
                   localConfiguration,
                   v0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f),
                   B0_2.a0,
                   requestMetadata
               )
               val mediaSource = t2.n_2(dataSourceFactory, W1.h_2()).a(mediaItem)
               player.r0(mediaSource)
               player.a()
               player.t0(true)
               // The link is dropped only after playback was started without an exception; if
               // setup throws, links[0] stays and the next call retries the same source.
               links.removeAt(0)
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }
        else
       {
           binding.loading.visibility = View.GONE;
           Toast.makeText(this, "Rất tiếc hiện không thể phát kênh này. Vui lòng quay lại sau!", Toast.LENGTH_LONG).show()
       }
    }

    internal class ScheduleListType : e5.a_2<List<Schedule>>()
}
