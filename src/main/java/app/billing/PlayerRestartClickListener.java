package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;

import android.view.View;
import android.widget.ImageView;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.PlaySoccerActivity;

/**
 * Click handler that seeks the player to its live edge twice and updates the button icon.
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
        PlaySoccerActivity playSoccerActivity = this.activity;
        Intrinsics.checkNotNullParameter(playSoccerActivity, "this$0");
        ImageView imageView = this.icon;
        ExoPlayer player = playSoccerActivity.player;
        if (player != null) {
            // The seek is made both before and after the icon changes.
            player.seekToDefaultPosition();
            imageView.setImageResource(R.drawable.ic_replay);
            player.seekToDefaultPosition();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        throw null;
    }
}
