package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import com.dalsaro.mytv.activity.PlaySoccerActivity;

import databinding.ActivityPlaySoccerBinding;
import settings.PlayerSettings;

/**
 * Click handler that flips the player view between two resize modes and saves the choice.
 */
public final class ResizeToggleListener implements View.OnClickListener {

    public final PlaySoccerActivity activity;

    public ResizeToggleListener(PlaySoccerActivity playSoccerActivity) {
        this.activity = playSoccerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlaySoccerActivity playSoccerActivity = this.activity;
        Intrinsics.checkNotNullParameter(playSoccerActivity, "this$0");
        // Switch between fixed height and fill and remember the choice
        if (PlayerSettings.isFillMode()) {
            // The binding is checked before use; if it is null, the check throws, and the throw null
            // that follows is never reached.
            ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
            if (activityPlaySoccerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Fill mode is saved as on, so this click switches to fixed height and saves it as off.
            activityPlaySoccerBinding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            PlayerSettings.setFillMode(false);
            return;
        }
        ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fill mode is saved as off, so this click switches to fill and saves it as on.
        activityPlaySoccerBinding2.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        PlayerSettings.setFillMode(true);
    }
}
