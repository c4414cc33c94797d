/*
 * Click handler that moves the soccer screen to the next match in the shared match list. It
 * refuses at the last entry, or when the next match has no streams yet.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.activity.PlaySoccerActivity;
import com.dalsaro.mytv.model.Match;

import java.util.ArrayList;

public final class NextMatchClickListener implements View.OnClickListener {

    public final PlaySoccerActivity activity;

    public NextMatchClickListener(PlaySoccerActivity playSoccerActivity) {
        this.activity = playSoccerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlaySoccerActivity playSoccerActivity = this.activity;
        Intrinsics.checkNotNullParameter(playSoccerActivity, "this$0");
        int position = playSoccerActivity.position;
        ArrayList<Match> matches = MainActivity.matches;
        // With 5 matches the last index is 4, so position 4 gets the last-match toast. An empty
        // list gives -1, so any position lands here as well.
        if (position >= matches.size() - 1) {
            Toast.makeText(playSoccerActivity, "Bạn đang xem trận cuối cùng", Toast.LENGTH_LONG).show();
        } else if (matches.get(playSoccerActivity.position + 1).getStreams().isEmpty()) {
            Toast.makeText(playSoccerActivity, "Trận đấu chưa bắt đầu", Toast.LENGTH_LONG).show();
        } else {
            // Position only advances once the target match is known to have streams.
            playSoccerActivity.position++;
            playSoccerActivity.loadMatch();
        }
    }
}
