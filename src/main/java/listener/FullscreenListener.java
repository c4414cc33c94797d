package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;

import settings.PlayerSettings;

/**
 * Switches the player between fill (resize mode 3) and fixed height (mode 2) and saves the choice,
 * the one fill flag of every player screen.
 */
public final class FullscreenListener implements View.OnClickListener {
    public final PlayActivity activity;

    public FullscreenListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean fill = !PlayerSettings.isFillMode();
        activity.binding.playerView.setResizeMode(fill ? 3 : 2);
        PlayerSettings.setFillMode(fill);
    }
}
