/*
 * Click handler that seeks the movie activity's player 10,000 ms past its current position, for
 * example from 65,000 ms to 75,000 ms.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;

import android.view.View;

import com.dalsaro.mytv.activity.PlayMovieActivity;

public final class ForwardClickListener implements View.OnClickListener {

    public final PlayMovieActivity activity;

    public ForwardClickListener(PlayMovieActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayMovieActivity playbackActivity = this.activity;
        Intrinsics.checkNotNullParameter(playbackActivity, "this$0");
        ExoPlayer player = playbackActivity.player;
        if (player != null) {
            // Step forward 10 seconds
            player.seekTo(player.getCurrentPosition() + 10000);
        } else {
            // A null player makes the Kotlin runtime throw UninitializedPropertyAccessException
            // here, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }
}
