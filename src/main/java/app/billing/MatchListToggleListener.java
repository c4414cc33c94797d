/*
 * Click handler for the soccer screen that shows or hides the match list. It first hides the
 * player controller and the stream list, so the match list is the only overlay that can be left on
 * the video. It then flips the match list between visible and gone. The activity's binding is read
 * again before each view change.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dalsaro.mytv.activity.PlaySoccerActivity;

import databinding.ActivityPlaySoccerBinding;

public final class MatchListToggleListener implements View.OnClickListener {

    public final PlaySoccerActivity activity;

    public MatchListToggleListener(PlaySoccerActivity playSoccerActivity) {
        this.activity = playSoccerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlaySoccerActivity playSoccerActivity = this.activity;
        Intrinsics.checkNotNullParameter(playSoccerActivity, "this$0");
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
        // A null binding makes the Kotlin runtime throw UninitializedPropertyAccessException, so
        // nothing after the check runs.
        if (activityPlaySoccerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityPlaySoccerBinding.playerView.hideController();
        ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hiding the stream list before the toggle keeps the two lists from being open together
        // afterwards.
        activityPlaySoccerBinding2.rvListStream.setVisibility(View.GONE);
        ActivityPlaySoccerBinding activityPlaySoccerBinding3 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View matchList = activityPlaySoccerBinding3.rvListMatch;
        Intrinsics.checkNotNullExpressionValue(matchList, "binding.rvListMatch");
        // GONE is the result for a list that is currently shown, and it is replaced below for
        // every other state.
        int visibility = View.GONE;
        // A visible list is hidden, and any other state makes it visible.
        if (matchList.getVisibility() != View.VISIBLE) {
            visibility = View.VISIBLE;
        }
        matchList.setVisibility(visibility);
    }
}
