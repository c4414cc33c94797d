/*
 * Click handler for the soccer screen that shows or hides the stream list. The player controller
 * and the match list are hidden first, so the stream list is the only overlay that can be left on
 * the video. The stream list then flips between visible and gone.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dalsaro.mytv.activity.PlaySoccerActivity;

import databinding.ActivityPlaySoccerBinding;

public final class StreamListToggleListener implements View.OnClickListener {

    public final PlaySoccerActivity activity;

    public StreamListToggleListener(PlaySoccerActivity playSoccerActivity) {
        this.activity = playSoccerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlaySoccerActivity playSoccerActivity = this.activity;
        Intrinsics.checkNotNullParameter(playSoccerActivity, "this$0");
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
        // A null binding makes the Kotlin runtime throw UninitializedPropertyAccessException, so
        // none of the views change.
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
        // Closing the match list first keeps the two lists from being shown together.
        activityPlaySoccerBinding2.rvListMatch.setVisibility(View.GONE);
        ActivityPlaySoccerBinding activityPlaySoccerBinding3 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View streamList = activityPlaySoccerBinding3.rvListStream;
        Intrinsics.checkNotNullExpressionValue(streamList, "binding.rvListStream");
        // GONE and INVISIBLE both count as not visible, so either state makes the list visible. A
        // visible list becomes GONE.
        int visibility = View.GONE;
        if (streamList.getVisibility() != View.VISIBLE) {
            visibility = View.VISIBLE;
        }
        streamList.setVisibility(visibility);
    }
}
