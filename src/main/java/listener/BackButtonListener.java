package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;

/**
 * The back arrow of the channel player: leaves the screen as the system back does.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final PlayActivity activity;

    public BackButtonListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed, so the arrow acts exactly like the system back key.
        activity.onBackPressed();
    }
}
