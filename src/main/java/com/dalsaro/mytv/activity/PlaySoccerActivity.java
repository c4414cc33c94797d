package com.dalsaro.mytv.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.MatchAdapter;
import app.adapter.StreamAdapter;
import app.billing.ActionClickListener;
import app.billing.MatchListToggleListener;
import app.billing.NextMatchClickListener;
import app.billing.PlaySoccerControllerCallbacks;
import app.billing.PlayerErrorListener;
import app.billing.PlayerRestartClickListener;
import app.billing.ResizeToggleListener;
import app.billing.StreamListToggleListener;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Match;
import com.dalsaro.mytv.model.Stream;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.ArrayList;

import databinding.ActivityPlaySoccerBinding;
import settings.PlayerSettings;

/**
 * Plays the football match at "position" of MainActivity.matches, with the match list and the
 * current match's stream list beside the player.
 */
public final class PlaySoccerActivity extends AppCompatActivity {
    /**
     * Used when the intent carries no position: the first match.
     */
    public static final int DEFAULT_POSITION = 0;

    public int position;
    public ActivityPlaySoccerBinding binding;
    public ExoPlayer player;
    public final MatchAdapter matchAdapter = new MatchAdapter(MatchAdapter.diffCallback);
    public final StreamAdapter streamAdapter = new StreamAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaySoccerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Started without the main screen (e.g. after the process was killed), the list is read
        // from the saved server reply.
        if (MainActivity.matches.isEmpty()) {
            MainActivity.loadChannels();
        }
        position = getIntent().getIntExtra("position", DEFAULT_POSITION);

        player = new ExoPlayer.Builder(this).build();
        player.addListener(new PlayerErrorListener(this));
        PlayerView playerView = binding.playerView;
        playerView.setPlayer(player);
        // The fill flag is read from PlayerSettings, the same setting the channel player flips.
        playerView.setResizeMode(PlayerSettings.isFillMode()
                ? AspectRatioFrameLayout.RESIZE_MODE_FILL
                : AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        playerView.setOnTouchListener(new PlaySoccerControllerCallbacks(this));

        binding.rvListMatch.setAdapter(matchAdapter);
        matchAdapter.host = new PlaySoccerActivityHolder(this);
        // Submitted as a copy, so the adapter's list does not change under it when loadChannels
        // refills the shared list in place.
        matchAdapter.submitList(new ArrayList<>(MainActivity.matches));
        binding.rvListStream.setAdapter(streamAdapter);

        playerView.findViewById(R.id.action_prev_match).setOnClickListener(new ActionClickListener(0, this));
        playerView.findViewById(R.id.action_next_match).setOnClickListener(new NextMatchClickListener(this));
        playerView.findViewById(R.id.action_list_match).setOnClickListener(new MatchListToggleListener(this));
        playerView.findViewById(R.id.action_list_stream).setOnClickListener(new StreamListToggleListener(this));
        playerView.findViewById(R.id.action_resize).setOnClickListener(new ResizeToggleListener(this));
        ImageView actionLive = playerView.findViewById(R.id.action_live);
        actionLive.setOnClickListener(new PlayerRestartClickListener(this, actionLive));
        // Runs last, once the stream adapter and all controls are set up.
        loadMatch();
    }

    /** Lists the streams of the match at position and plays the first one. */
    public void loadMatch() {
        // Any failure here, such as a position outside the list or a match with no streams, is
        // printed and nothing plays.
        try {
            Match match = MainActivity.matches.get(position);
            // The stream list is filled before the first stream starts.
            streamAdapter.setStreams(match.getStreams());
            playStream(match.getStreams().get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Plays one stream, sending its headers with every request. */
    public void playStream(Stream stream) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // Without headers the factory sends only its default request properties.
        if (stream.getHeaders() != null) {
            factory.setDefaultRequestProperties(stream.getHeaders());
        }
        // Stopped first, so that an error of the stream being left, arriving meanwhile, cannot
        // swallow the prepare of the new one.
        player.stop();
        // A new source is built for each stream, so the headers of one stream never carry over to
        // the next.
        player.setMediaSource(new DefaultMediaSourceFactory(factory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(stream.getUrl())));
        player.prepare();
        // Playback starts as soon as the player is ready.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The controller has no play button, so playback paused in onStop goes on by itself.
        player.play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paused, not released, so onRestart can resume the same item.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released last; the player must not be used after this.
        player.release();
    }
}
