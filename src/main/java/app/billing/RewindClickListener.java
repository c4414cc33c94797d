package app.billing;

import Q1.a0_2;

import android.view.View;

import com.dalsaro.mytv.activity.PlaybackActivity;

/**
 * Seeks the playback player back by 10 seconds.
 */
public final class RewindClickListener implements View.OnClickListener {

    public final PlaybackActivity activity;

    public RewindClickListener(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = PlaybackActivity.DEFAULT_VALUE;
        PlaybackActivity playbackActivity = this.activity;
        O5.i_2.f(playbackActivity, "this$0");
        a0_2 player = playbackActivity.player;
        if (player != null) {
            long position = player.Z();
            // 10000 ms is 10 seconds; for example, at 4000 ms the result would be -6000, so the
            // seek goes to 0 instead.
            long j = 10000;
            long j2 = position - j;
            a0_2 player2 = playbackActivity.player;
            if (player2 != null) {
                // Step back 10 seconds, not before the start
                player2.c0(5, j2 >= 0 ? player2.Z() - j : 0);
            } else {
                O5.i_2.k("player");
                throw null;
            }
        } else {
            O5.i_2.k("player");
            throw null;
        }
    }
}
