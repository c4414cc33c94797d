package app.billing;

import android.view.View;
import android.widget.ImageView;

import com.dalsaro.mytv.activity.PlaybackActivity;

/**
 * Play and pause button that checks player state through q and sets the matching icon.
 */
public final class PlaybackPlayPauseListener implements View.OnClickListener {

    public final PlaybackActivity activity;

    public final ImageView icon;

    public PlaybackPlayPauseListener(PlaybackActivity playbackActivity, ImageView imageView) {
        this.activity = playbackActivity;
        this.icon = imageView;
    }

    @Override
    public final void onClick(View view) {
        int i = PlaybackActivity.DEFAULT_VALUE;
        PlaybackActivity playbackActivity = this.activity;
        O5.i_2.f(playbackActivity, "this$0");
        ImageView imageView = this.icon;
        Q1.k_2 player = playbackActivity.player;
        if (player == null) {
            O5.i_2.k("player");
            throw null;
        } else if (player.q()) {
            Q1.k_2 player2 = playbackActivity.player;
            if (player2 != null) {
                player2.b();
                imageView.setImageResource(2131231006);
                return;
            }
            O5.i_2.k("player");
            throw null;
        } else {
            Q1.k_2 player3 = playbackActivity.player;
            if (player3 != null) {
                player3.x();
                imageView.setImageResource(2131231005);
                return;
            }
            O5.i_2.k("player");
            throw null;
        }
    }
}
