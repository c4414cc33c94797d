/*
 * Plays one channel from the shared MainActivity.channels list full screen and lets the user move
 * between channels, sources and the schedule. onCreate takes the start index from an "id" or
 * "position" extra, builds the player and views, and wires the control listeners. Then loadChannel
 * reads channels[position], copies its links and plays the first one through playCurrentLink. Each
 * further call to playCurrentLink uses up the next remaining link until none are left. loadChannel
 * also restarts the schedule and history coroutines, whose jobs are cancelled before reuse and in
 * onDestroy.
 */
package com.dalsaro.mytv.activity

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalsaro.mytv.R
import com.dalsaro.mytv.model.Channel
import com.dalsaro.mytv.model.History
import com.dalsaro.mytv.model.Schedule
import com.tradplus.ads.open.interstitial.TPInterstitial

import androidx.appcompat.app.AppCompatActivity

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

import settings.PlayerSettings

import databinding.PlayBinding

import api.ApiClient

class PlayActivity : AppCompatActivity() {

    companion object {
        /**
         * Default index used when the intent carries no "position" extra.
         */
        const val initialIndex = 0
    }

    val channelAdapter = ChannelAdapter()
    val sourceAdapter = HistoryAdapter(HistoryAdapter.diffCallback)
    val scheduleAdapter = ScheduleAdapter(ScheduleAdapter.diffCallback)
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    lateinit var player: ExoPlayer
    lateinit var binding: PlayBinding
    /**
     * Working copy of the current channel's links, which playCurrentLink shrinks by one each time
     * it starts a link.
     */
    lateinit var links: ArrayList<String>
    lateinit var history: List<History>
    /**
     * Index into MainActivity.channels of the channel that loadChannel shows.
     */
    var position = 0
    lateinit var channel: Channel
    lateinit var mInterstitialAd: TPInterstitial
    /**
     * Both jobs run in GlobalScope, so they are not tied to the activity lifecycle; each reload
     * and onDestroy cancel them.
     */
    var scheduleJob: Job? = null
    var historyJob: Job? = null
    override fun onBackPressed() {
        super.onBackPressed()
        // onCreate calls loadAd only for non-VIP users, so this shows an ad only when one has
        // finished loading.
        if (mInterstitialAd.isReady) mInterstitialAd.showAd(this, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mInterstitialAd = TPInterstitial(this, "YOUR_TRADPLUS_AD_UNIT_ID")
        try {
            // A channel id takes priority over a position, and the list is reloaded first so the
            // lookup searches the current channels.
            if (intent.hasExtra("id")) {
                MainActivity.Companion.loadChannels()
                position = MainActivity.channels.indexOfFirst { item -> item.id == intent.getStringExtra("id") }
                if (position < 0) {
                    Toast.makeText(this, "Không tìm thấy kênh này.", Toast.LENGTH_LONG).show()
                    finish()
                }
            } else {
                // Without a "position" extra this falls back to index 0; an out-of-range index
                // throws, and the catch closes the activity.
                position = intent.getIntExtra("position", initialIndex)
                channel = MainActivity.channels[position]

            }
        } catch (e: Exception) {
            finish()
        }
        // region Player
        player = ExoPlayer.Builder(this).build()
        // The listener gets the activity itself, so it can reach the player, the views and
        // playCurrentLink.
        player.addListener(PlayerEventListener(this))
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
        // The visible channel list is the same list that position indexes.
        channelAdapter.submitList(MainActivity.channels)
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
        player.seekToDefaultPosition()
        actionPlayback.setImageResource(R.drawable.ic_pause)
        actionPlayback.setOnClickListener(PlayPauseListener(this, actionPlayback))
        val actionFavorite = binding.playerView.findViewById<ImageView>(R.id.action_favorite)
        actionFavorite.setOnClickListener(FavoriteListener(this, actionFavorite))
        binding.playerView.findViewById<ImageView>(R.id.action_schedule).setOnClickListener(ScheduleToggleListener(this))
        binding.overlay.setOnClickListener(ContentClickListener(this))
        // While a list shows, the overlay lies over the player: its swipes go to the same gestures.
        binding.overlay.setOnTouchListener(PlayerTouchListener(this))
        binding.playerView.findViewById<ImageView>(R.id.action_fullscreen).setOnClickListener(FullscreenListener(this))
        // This must run after the player and the views above exist, because it sets the media
        // source, the info label and the favorite icon.
        loadChannel()
        if (!PlayerSettings.isVip) {
            mInterstitialAd.loadAd()
        }
        // Before the swipe tip is shown, true is stored under "is_play" in the same preferences.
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
        // The coroutines run on the main dispatcher and touch views, so they are cancelled before
        // the player is released; the player must not be used after release.
        scheduleJob?.cancel()
        historyJob?.cancel()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onRestart() {
        super.onRestart()
        // onStop stops the player, so coming back reloads the current channel and starts again
        // from its first link.
        loadChannel()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStop() {
        super.onStop()
        player?.stop()
        // When the activity was opened by channel id, leaving the screen closes the whole task
        // instead of keeping it in the back stack.
        if (intent.hasExtra("id")) {
            finishAffinity()
        }
    }

    fun loadChannel() {
        try {
            channel = MainActivity.channels[position]
            // The list is copied, so removing played links never changes channel.links, and every
            // reload starts from the full list.
            links = ArrayList(channel.links)
            val infoLabel = binding.playerView.findViewById<TextView>(R.id.infoLabel)
            infoLabel.text = channel.name
            playCurrentLink()
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, channel.name)
            // Logs a view_item event whose item name is the channel name.
            FirebaseAnalytics.getInstance(this).logEvent("view_item", bundle)
            val favorite =binding.playerView.findViewById<ImageView>(R.id.action_favorite)
            if(channel.isFavorite){
                favorite.setImageResource(R.drawable.ic_favorited)
            } else{
                favorite.setImageResource(R.drawable.ic_favorite)
            }
            getSchedule()
            historyJob?.cancel()
            // The previous history load is cancelled first, so only one HistoryLoader runs for the
            // channel now shown.
            historyJob = GlobalScope.launch(Dispatchers.Main) { HistoryLoader(this@PlayActivity).load() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSchedule() {
        // A request still running for the channel shown before is dropped, so its schedule
        // never lands on this one.
        scheduleJob?.cancel()
        // For a channel with no schedule, no request starts, and the adapter keeps whatever list
        // it last received.
        if(channel.schedule == null) return;
        scheduleJob = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = ApiClient.getService().fetchSchedule(channel.schedule!!);
                // The response is read as a JSON object, and the "schedules" value under "data" is
                // passed to Gson as a string.
                val responseBody = org.json.JSONObject(response).getJSONObject("data").getString("schedules")
                val schedules: List<Schedule> = Gson().fromJson(responseBody, ScheduleListType().type)
                scheduleAdapter.submitList(schedules)
                // The list scrolls to the first entry whose status is 2.
                val liveScheduleIndex = schedules.indexOfFirst { item -> item.status == 2 }
                binding.scheduleList.scrollToPosition(liveScheduleIndex)
            } catch (exception: Exception) {
                exception.printStackTrace();
            }
        }
    }

    fun playCurrentLink() {
       // With two links, the first call plays links[0] and leaves one link, the second call plays
       // that one, and a third call falls through to the message below.
       if(links.isNotEmpty())
       {
           try {
               val headers = HashMap<String, String>()
               // A User-Agent header is sent only when the channel defines an agent; otherwise the
               // factory's default agent is used.
               if (channel.agent != null) headers["User-Agent"] = channel.agent!!
               val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                   this.setDefaultRequestProperties(headers);
                   // This lets the stream follow redirects between http and https, which the
                   // factory refuses by default.
                   this.setAllowCrossProtocolRedirects(true)
               }
               // The local factory shadows the field, so the field is assigned here to keep the
               // factory of the link now playing.
               this.dataSourceFactory = dataSourceFactory
               val uri = Uri.parse(links[0])
               val mediaItem = MediaItem.fromUri(uri)
               val mediaSource = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory()).createMediaSource(mediaItem)
               player.setMediaSource(mediaSource)
               player.prepare()
               player.setPlayWhenReady(true)
               // The link is removed only after prepare succeeds; if an earlier step throws, it
               // stays first and the next call tries it again.
               links.removeAt(0)
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }
        else
       {
           // Once no links are left, the loading indicator is hidden and a message is shown
           // instead of any playback.
           binding.loading.visibility = View.GONE;
           Toast.makeText(this, "Rất tiếc hiện không thể phát kênh này. Vui lòng quay lại sau!", Toast.LENGTH_LONG).show()
       }
    }

    /**
     * Subclassing TypeToken keeps the List<Schedule> element type at runtime, so Gson builds
     * Schedule objects rather than generic maps.
     */
    internal class ScheduleListType : TypeToken<List<Schedule>>()
}
