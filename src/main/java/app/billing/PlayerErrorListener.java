/*
 * Player event listener for the soccer screen. It drives the loading indicator from the playback
 * state. On a playback error it hides the indicator, opens the stream list and shows a toast. Only
 * onPlaybackStateChanged and onPlayerError act; every other Player.Listener callback has an empty
 * body. All view changes go through the activity's binding, which must be set before the player
 * reports events, or the Kotlin runtime throws.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaItem;

import android.view.View;
import android.widget.Toast;

import com.dalsaro.mytv.activity.PlaySoccerActivity;

import databinding.ActivityPlaySoccerBinding;

import java.util.List;

public final class PlayerErrorListener implements Player.Listener {

    /**
     * Screen whose binding is read on every handled event.
     */
    public final PlaySoccerActivity activity;

    public PlayerErrorListener(PlaySoccerActivity playSoccerActivity) {
        this.activity = playSoccerActivity;
    }

    // Buffering shows the loading view, ready hides it
    @Override
    public final void onPlaybackStateChanged(int state) {
        PlaySoccerActivity playSoccerActivity = this.activity;
        // STATE_IDLE and STATE_ENDED reach the bare return below, so the loading view keeps
        // whatever visibility it had.
        if (state != Player.STATE_BUFFERING) {
            if (state == Player.STATE_READY) {
                ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
                if (activityPlaySoccerBinding != null) {
                    activityPlaySoccerBinding.loading.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                return;
            }
        }
        // Only STATE_BUFFERING gets here, because every other state returned above.
        ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding2 != null) {
            activityPlaySoccerBinding2.loading.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlaySoccerActivity playSoccerActivity = this.activity;
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
        if (activityPlaySoccerBinding != null) {
            // Hidden here because onPlaybackStateChanged hides the loading view only on
            // STATE_READY.
            activityPlaySoccerBinding.loading.setVisibility(View.GONE);
            ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
            if (activityPlaySoccerBinding2 != null) {
                // The stream list is opened so another link can be picked at once. The match list
                // is not touched, so both lists can end up visible together.
                activityPlaySoccerBinding2.rvListStream.setVisibility(View.VISIBLE);
                Toast.makeText(playSoccerActivity,
                        "Rất tiếc không thể phát link này. Bạn hãy thử link khác nhé!",
                        Toast.LENGTH_LONG).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The remaining callbacks do nothing. Player.Listener already gives them default bodies, so
     * removing these overrides would not change behaviour.
     */
    @Override
    public final void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo from, Player.PositionInfo to, int reason) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * ExoPlayer also calls this with null when an error clears. It is ignored, so the stream list
     * stays open after recovery.
     */
    @Override
    public final void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException error) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
    }

    @Override
    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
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
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    /**
     * The list form of onCues, ignored like the CueGroup form above.
     */
    @Override
    public final void onCues(List cues) {
    }
}
