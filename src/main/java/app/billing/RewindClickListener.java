/*
 * Click handler that moves the movie player back by 10,000 ms, and seeks to 0 instead of a
 * negative time.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;

import android.view.View;

import com.dalsaro.mytv.activity.PlayMovieActivity;

public final class RewindClickListener implements View.OnClickListener {

    public final PlayMovieActivity activity;

    public RewindClickListener(PlayMovieActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayMovieActivity playbackActivity = this.activity;
        Intrinsics.checkNotNullParameter(playbackActivity, "this$0");
        ExoPlayer player = playbackActivity.player;
        if (player != null) {
            long position = player.getCurrentPosition();
            // At 25,000 ms the target is 15,000 ms. At 4,000 ms newPosition is -6,000, so the seek
            // goes to 0.
            long step = 10000;
            // newPosition only chooses the branch. The seek below recomputes the target from a
            // second getCurrentPosition call.
            long newPosition = position - step;
            ExoPlayer player2 = playbackActivity.player;
            if (player2 != null) {
                // Step back 10 seconds, not before the start
                player2.seekTo(newPosition >= 0 ? player2.getCurrentPosition() - step : 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }
}
