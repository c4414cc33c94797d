/*
 * Click handler that does one of two jobs, chosen by an integer code. Code 0 steps a soccer
 * playback screen back to the previous match in the shared match list. Any other code closes a
 * match dialog and tells its listener.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.activity.PlaySoccerActivity;

import dialog.MatchDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a PlaySoccerActivity when action is 0 and a MatchDialog otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlaySoccerActivity playSoccerActivity = (PlaySoccerActivity) this.target;
                Intrinsics.checkNotNullParameter(playSoccerActivity, "this$0");
                int position = playSoccerActivity.position;
                // At index 0 there is no earlier match. For position 3, the match at index 2 is
                // checked, and if it has no streams a toast is shown and position stays 3.
                if (position == 0) {
                    Toast.makeText(playSoccerActivity, "Bạn đang xem trận đầu tiên", Toast.LENGTH_LONG).show();
                    return;
                } else if (MainActivity.matches.get(position - 1).getStreams().isEmpty()) {
                    Toast.makeText(playSoccerActivity, "Trận đấu chưa bắt đầu", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The index only moves once the earlier match is known to have streams.
                    playSoccerActivity.position--;
                    playSoccerActivity.loadMatch();
                    return;
                }
            default:
                MatchDialog matchDialog = (MatchDialog) this.target;
                matchDialog.dismiss();
                // The dialog is dismissed first, and a null listener is simply skipped.
                MatchDialog.Listener listener = matchDialog.listener;
                if (listener != null) {
                    listener.onClose();
                    return;
                }
                return;
        }
    }
}
