package listener;

import android.view.View;
import android.widget.ImageView;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.PlayActivity;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Pauses a playing channel or resumes a paused one, with the matching icon: ic_pause while
 * playing, ic_play while paused. A channel still buffering counts as playing.
 */
public final class PlayPauseListener implements View.OnClickListener {
    public final PlayActivity activity;
    public final ImageView icon;

    public PlayPauseListener(PlayActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer player = activity.player;
        // getPlayWhenReady reports the wish to play, not the actual state. It stays true while
        // buffering, so a tap during buffering pauses and shows ic_play.
        if (player.getPlayWhenReady()) {
            player.pause();
            icon.setImageResource(R.drawable.ic_play);
        } else {
            player.play();
            icon.setImageResource(R.drawable.ic_pause);
        }
    }
}
