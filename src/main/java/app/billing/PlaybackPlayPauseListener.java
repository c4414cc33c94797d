/*
 * Click handler for the movie player's play/pause button. It asks the player whether it is
 * playing, then pauses or resumes it and swaps the button image to match. The image shows what the
 * next click will do: after pausing it shows the play icon, and after resuming the pause icon.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.PlayMovieActivity;

/**
 * Play and pause button that checks player state through isPlaying and sets the matching icon.
 */
public final class PlaybackPlayPauseListener implements View.OnClickListener {

    public final PlayMovieActivity activity;

    /**
     * This view's image is replaced on each click. It comes from the constructor, not from the
     * clicked view, so it can be a different view from the one tapped.
     */
    public final ImageView icon;

    public PlaybackPlayPauseListener(PlayMovieActivity playbackActivity, ImageView imageView) {
        this.activity = playbackActivity;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        PlayMovieActivity playbackActivity = this.activity;
        Intrinsics.checkNotNullParameter(playbackActivity, "this$0");
        ImageView imageView = this.icon;
        com.google.android.exoplayer2.ExoPlayer player = playbackActivity.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        } else if (player.isPlaying()) {
            com.google.android.exoplayer2.ExoPlayer player2 = playbackActivity.player;
            if (player2 != null) {
                player2.pause();
                imageView.setImageResource(R.drawable.ic_play);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        } else {
            com.google.android.exoplayer2.ExoPlayer player3 = playbackActivity.player;
            if (player3 != null) {
                player3.play();
                // The icon changes only after the player call returns, so a null player leaves the
                // icon as it was.
                imageView.setImageResource(R.drawable.ic_pause);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }
}
