package app.billing;

import Q1.a0_2;

import android.view.View;

import com.dalsaro.mytv.activity.PlaybackActivity;

/**
 * Seeks the playback player forward by 10 seconds.
 */
public final class ForwardClickListener implements View.OnClickListener {

    public final PlaybackActivity activity;

    public ForwardClickListener(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = PlaybackActivity.DEFAULT_VALUE;
        PlaybackActivity playbackActivity = this.activity;
        O5.i_2.f(playbackActivity, "this$0");
        a0_2 player = playbackActivity.player;
        if (player != null) {
            // Step forward 10 seconds
            player.c0(5, player.Z() + 10000);
        } else {
            O5.i_2.k("player");
            throw null;
        }
    }
}
