package app.billing;

import Q1.a0_2;

import android.view.View;
import android.widget.ImageView;

import com.dalsaro.mytv.activity.PlaySoccerActivity;

/**
 * Click handler that calls B0 on the player twice and updates the button icon.
 */
public final class PlayerRestartClickListener implements View.OnClickListener {

    public final PlaySoccerActivity activity;
    public final ImageView icon;

    public PlayerRestartClickListener(PlaySoccerActivity playSoccerActivity, ImageView imageView) {
        this.activity = playSoccerActivity;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        int i = PlaySoccerActivity.DEFAULT_POSITION;
        PlaySoccerActivity playSoccerActivity = this.activity;
        O5.i_2.f(playSoccerActivity, "this$0");
        ImageView imageView = this.icon;
        a0_2 player = playSoccerActivity.player;
        if (player != null) {
            // B0 is called both before and after the icon changes.
            player.B0();
            imageView.setImageResource(2131231016);
            player.B0();
            return;
        }
        O5.i_2.k("player");
        throw null;
    }
}
