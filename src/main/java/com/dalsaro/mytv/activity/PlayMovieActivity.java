/*
 * Plays an HLS stream with an ExoPlayer shown in the binding's player view. onCreate reads the
 * "title", "label" and "link" intent extras and builds the player. It then registers a listener
 * that swaps a loading view and the video content frame on buffering and ready, and shows a toast
 * on errors. After that it sets the media source, prepares the player, starts playback, sets the
 * resize mode from PlayerSettings and attaches click listeners to four controls inside the player
 * view. The lifecycle methods share the player field: onPause and onStop pause it, onRestart plays
 * it again, and onDestroy stops and releases it.
 */
package com.dalsaro.mytv.activity;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.video.VideoSize;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.dalsaro.mytv.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.billing.RewindClickListener;
import app.billing.ForwardClickListener;
import app.billing.PlaybackPlayPauseListener;
import app.billing.PlaybackResizeListener;

import settings.PlayerSettings;

public final class PlayMovieActivity extends AppCompatActivity  {
    /**
     * Created in onCreate and released in onDestroy. Each lifecycle method reads it and throws
     * UninitializedPropertyAccessException naming "player" if it is still null, for example when
     * onCreate failed before assigning it.
     */
    public ExoPlayer player;
    /**
     * Holds the inflated playback layout. The player listener and the control setup reach the
     * loading view and the player view through it.
     */
    public databinding.ActivityPlaybackBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // inflate builds the views with this activity's inflater, and its root becomes the content
        // view.
        databinding.ActivityPlaybackBinding createdBinding = databinding.ActivityPlaybackBinding.inflate(getLayoutInflater());
        this.binding = createdBinding;
        setContentView(createdBinding.root);
        databinding.ActivityPlaybackBinding activityPlaybackBinding = this.binding;
        if (activityPlaybackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The content frame is looked up once and captured by the listener below, which shows or
        // hides it as playback buffers.
        final View contentFrame = activityPlaybackBinding.playerView.findViewById(R.id.exo_content_frame);
        databinding.ActivityPlaybackBinding activityPlaybackBinding2 = this.binding;
        if (activityPlaybackBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title view is looked up inside the player view, not the activity layout. It shows
        // the title and label extras joined by " - ": "Movie" and "Ep 1" give "Movie - Ep 1", and
        // a missing extra appears as "null".
        TextView titleText = activityPlaybackBinding2.playerView.findViewById(R.id.title_text);
        titleText.setText(getIntent().getStringExtra("title") + " - " + getIntent().getStringExtra("label"));
        // The builder uses this activity as its context. The player is not attached to any view
        // until setPlayer below.
        ExoPlayer createdPlayer = new ExoPlayer.Builder(this).build();
        this.player = createdPlayer;
        // Only onPlayerError and onPlaybackStateChanged have bodies; every other callback is an
        // empty override.
        Player.Listener playerListener = new Player.Listener() {
            @Override
            public final void onCues(CueGroup cues) {
            }

            @Override
            public final void onDeviceVolumeChanged(int volume, boolean muted) {
            }

            @Override
            public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            }

            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            @Override
            public final void onAvailableCommandsChanged(Player.Commands commands) {
            }

            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
            }

            @Override
            public final void onPlayerErrorChanged(PlaybackException error) {
            }

            @Override
            public final void onMediaMetadataChanged(MediaMetadata metadata) {
            }

            @Override
            public final void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public final void onVideoSizeChanged(VideoSize size) {
            }

            @Override
            public final void onEvents(Player player, Player.Events events) {
            }

            @Override
            public final void onPlayerError(PlaybackException error) {
                // On a playback error the spinner is hidden and a long toast is shown. The
                // screen stays open and nothing is retried.
                Intrinsics.checkNotNullParameter(error, "error");
                // The stack trace goes to the log before the UI is changed.
                error.printStackTrace();
                PlayMovieActivity playMovieActivity = PlayMovieActivity.this;
                // binding is read from the outer activity. If it were null, the callback would
                // throw instead of showing the toast.
                databinding.ActivityPlaybackBinding activityPlaybackBinding3 = playMovieActivity.binding;
                if (activityPlaybackBinding3 != null) {
                    View loadingView = activityPlaybackBinding3.loadingView;
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(playMovieActivity, "Rất tiếc hiện tại chưa thể phát phim này. Chúng tôi đang cố gắng sửa lỗi này. Vui lòng thử lại sau!", Toast.LENGTH_LONG).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            @Override
            public final void onPlaybackSuppressionReasonChanged(int reason) {
            }

            @Override
            public final void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            }

            @Override
            public final void onMetadata(Metadata metadata) {
            }

            @Override
            public final void onIsLoadingChanged(boolean isLoading) {
            }

            @Override
            public final void onAudioSessionIdChanged(int audioSessionId) {
            }

            @Override
            public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
            }

            @Override
            public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public final void onRenderedFirstFrame() {
            }

            @Override
            public final void onTracksChanged(Tracks tracks) {
            }

            @Override
            public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            }

            @Override
            public final void onCues(List cues) {
            }

            // Buffering shows the loading view, ready shows the video content again
            @Override
            public final void onPlaybackStateChanged(int playbackState) {
                PlayMovieActivity playMovieActivity = PlayMovieActivity.this;
                // Only STATE_BUFFERING and STATE_READY change anything. STATE_IDLE and STATE_ENDED
                // leave both views as they were, so after the stream ends the last shown state
                // stays on screen.
                if (playbackState != Player.STATE_BUFFERING) {
                    if (playbackState == Player.STATE_READY) {
                        databinding.ActivityPlaybackBinding readyBinding = playMovieActivity.binding;
                        if (readyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        readyBinding.loadingView.setVisibility(View.GONE);
                        // On ready, the loading view is hidden and the content frame shown, the
                        // reverse of the buffering branch below.
                        contentFrame.setVisibility(View.VISIBLE);
                    }
                } else {
                    databinding.ActivityPlaybackBinding bufferingBinding = playMovieActivity.binding;
                    if (bufferingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bufferingBinding.loadingView.setVisibility(View.VISIBLE);
                    contentFrame.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onSurfaceSizeChanged(int width, int height) {
            }
        };
        // The listener is added before setMediaSource and prepare, so it receives the first
        // buffering state.
        createdPlayer.addListener(playerListener);
        databinding.ActivityPlaybackBinding activityPlaybackBinding3 = this.binding;
        if (activityPlaybackBinding3 != null) {
            ExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                // Attaching the player to the view lets the view render the video and drive its
                // controls through this player.
                activityPlaybackBinding3.playerView.setPlayer(currentPlayer);
                String link = getIntent().getStringExtra("link");
                // The "link" extra is required. Without it, checkNotNull throws
                // NullPointerException before any media is set.
                Intrinsics.checkNotNull(link);
                try {
                    // The link is parsed as a URI and wrapped in an HLS media source that fetches
                    // over HTTP through DefaultHttpDataSource, so it must point at an HLS
                    // playlist.
                    MediaItem mediaItem = MediaItem.fromUri(link);
                    HlsMediaSource mediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(mediaItem);
                    ExoPlayer currentPlayer3 = this.player;
                    if (currentPlayer3 != null) {
                        currentPlayer3.setMediaSource(mediaSource);
                        ExoPlayer currentPlayer4 = this.player;
                        if (currentPlayer4 != null) {
                            // prepare starts loading the media, and setPlayWhenReady(true) makes
                            // playback begin as soon as enough is buffered.
                            currentPlayer4.prepare();
                            ExoPlayer currentPlayer5 = this.player;
                            if (currentPlayer5 != null) {
                                currentPlayer5.setPlayWhenReady(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                } catch (Exception e) {
                    // Any exception thrown while building the source or starting the player is
                    // only printed. The control setup below still runs, so the screen opens
                    // without playback.
                    e.printStackTrace();
                }
                databinding.ActivityPlaybackBinding activityPlaybackBinding4 = this.binding;
                if (activityPlaybackBinding4 != null) {
                    // Resize mode follows the zoom setting
                    int resizeMode = PlayerSettings.isZoomEnabled() ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                    // With zoom enabled, RESIZE_MODE_FILL stretches the video to fill the view and
                    // ignores its aspect ratio. Otherwise RESIZE_MODE_FIXED_HEIGHT keeps the
                    // view's height and sets the width from the video's aspect ratio.
                    activityPlaybackBinding4.playerView.setResizeMode(resizeMode);
                    databinding.ActivityPlaybackBinding activityPlaybackBinding5 = this.binding;
                    if (activityPlaybackBinding5 != null) {
                        // Each control is looked up by id inside the player view. The controller
                        // layout must therefore contain exo_arrow_back, exo_vpn, exo_skip and
                        // exo_zoom, or findViewById returns null and setOnClickListener throws.
                        activityPlaybackBinding5.playerView.findViewById(R.id.exo_arrow_back).setOnClickListener(new RewindClickListener(this));
                        databinding.ActivityPlaybackBinding activityPlaybackBinding6 = this.binding;
                        if (activityPlaybackBinding6 != null) {
                            ImageView playPauseButton = activityPlaybackBinding6.playerView.findViewById(R.id.exo_vpn);
                            // The exo_vpn listener receives both this activity and the ImageView
                            // itself.
                            playPauseButton.setOnClickListener(new PlaybackPlayPauseListener(this, playPauseButton));
                            databinding.ActivityPlaybackBinding activityPlaybackBinding7 = this.binding;
                            if (activityPlaybackBinding7 != null) {
                                // The exo_skip and exo_zoom listeners, like the exo_arrow_back
                                // one, receive only this activity.
                                activityPlaybackBinding7.playerView.findViewById(R.id.exo_skip).setOnClickListener(new ForwardClickListener(this));
                                databinding.ActivityPlaybackBinding activityPlaybackBinding8 = this.binding;
                                if (activityPlaybackBinding8 != null) {
                                    activityPlaybackBinding8.playerView.findViewById(R.id.exo_zoom).setOnClickListener(new PlaybackResizeListener(this));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * stop halts playback and release frees the player's resources. A released player cannot be
     * used again, which is why this happens only in onDestroy, the last lifecycle step.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.stop();
            ExoPlayer currentPlayer2 = this.player;
            if (currentPlayer2 != null) {
                currentPlayer2.release();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * Pausing without releasing keeps the player and its position for a later resume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * onRestart runs only when the activity returns after onStop, so playback resumes only after
     * the screen was fully hidden. After a pause without a stop, the player stays paused.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.play();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * onStop pauses again; pausing a player that is already paused has no further effect.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }
}
