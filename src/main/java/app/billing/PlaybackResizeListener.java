/*
 * Click handler that flips the movie player's video scaling between fill and fixed-height, and
 * stores the new choice in PlayerSettings. The stored flag decides the direction, not the view's
 * current resize mode. The view and the setting therefore agree only if the view was last set from
 * that same flag.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import com.dalsaro.mytv.activity.PlayMovieActivity;

import databinding.ActivityPlaybackBinding;
import settings.PlayerSettings;

public final class PlaybackResizeListener implements View.OnClickListener {

    public final PlayMovieActivity activity;

    public PlaybackResizeListener(PlayMovieActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayMovieActivity playbackActivity = this.activity;
        Intrinsics.checkNotNullParameter(playbackActivity, "this$0");
        // Switch between fixed height and fill and remember the choice
        if (PlayerSettings.isFillMode()) {
            ActivityPlaybackBinding activityPlaybackBinding = playbackActivity.binding;
            if (activityPlaybackBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Saved fill mode on means switch to fixed height and save off; saved off means switch
            // to fill and save on.
            activityPlaybackBinding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            // Saving right after the view change means the next click reads the mode just applied.
            PlayerSettings.setFillMode(false);
            return;
        }
        ActivityPlaybackBinding activityPlaybackBinding2 = playbackActivity.binding;
        if (activityPlaybackBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // RESIZE_MODE_FILL stretches the video to the view's bounds without keeping its aspect
        // ratio. RESIZE_MODE_FIXED_HEIGHT keeps the ratio and takes the width from the height.
        activityPlaybackBinding2.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        PlayerSettings.setFillMode(true);
    }
}
