/*
 * Lets a generic player control handler drive the soccer screen's views. It implements the
 * handler's controller and list callbacks by acting on the activity's player view, match list and
 * stream list. Each callback reads the binding from the activity on every use and stops with the
 * Kotlin uninitialized-property exception if the binding is not set yet. The controller and the
 * lists are kept apart: showing or toggling the controller hides both lists first, and toggling
 * the lists hides the controller first.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalsaro.mytv.activity.PlaySoccerActivity;

import control.PlayerControlHandler;
import databinding.ActivityPlaySoccerBinding;

/**
 * The activity goes to the superclass constructor and is also kept here, so these callbacks can
 * reach its binding.
 */
public final class PlaySoccerControllerCallbacks extends PlayerControlHandler {

    /**
     * The reference is fixed, but the binding inside it is read again on every call, so later
     * changes to the binding are seen.
     */
    public final PlaySoccerActivity activity;

    public PlaySoccerControllerCallbacks(PlaySoccerActivity playSoccerActivity) {
        super(playSoccerActivity);
        this.activity = playSoccerActivity;
    }

    /**
     * Hides only the player controller and leaves both lists as they are.
     */
    @Override
    public final void hideController() {
        ActivityPlaySoccerBinding activityPlaySoccerBinding = this.activity.binding;
        if (activityPlaySoccerBinding != null) {
            activityPlaySoccerBinding.playerView.hideController();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Hides the match list, then the stream list, and leaves the controller untouched. If the
     * binding is null at the first read, neither list changes.
     */
    @Override
    public final void hideLists() {
        PlaySoccerActivity playSoccerActivity = this.activity;
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
        if (activityPlaySoccerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityPlaySoccerBinding.rvListMatch.setVisibility(View.GONE);
        ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding2 != null) {
            activityPlaySoccerBinding2.rvListStream.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Shows either the match list or the stream list
    @Override
    public final void toggleLists() {
        // Hiding the controller first keeps a list and the controller from being shown at the same
        // time.
        PlaySoccerActivity playSoccerActivity = this.activity;
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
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
        View matchList = activityPlaySoccerBinding2.rvListMatch;
        Intrinsics.checkNotNullExpressionValue(matchList, "binding.rvListMatch");
        // A visible match list is swapped for the stream list; otherwise the match list is shown
        // and the stream list hidden.
        if (matchList.getVisibility() == View.VISIBLE) {
            ActivityPlaySoccerBinding activityPlaySoccerBinding3 = playSoccerActivity.binding;
            if (activityPlaySoccerBinding3 != null) {
                activityPlaySoccerBinding3.rvListMatch.setVisibility(View.GONE);
                ActivityPlaySoccerBinding activityPlaySoccerBinding4 = playSoccerActivity.binding;
                if (activityPlaySoccerBinding4 != null) {
                    activityPlaySoccerBinding4.rvListStream.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A match list that is GONE or INVISIBLE lands here. Starting with both lists hidden,
            // repeated calls alternate: match list, then stream list, then match list again. This
            // method never closes both lists; hideLists, showController and toggleController do
            // that.
            ActivityPlaySoccerBinding activityPlaySoccerBinding5 = playSoccerActivity.binding;
            if (activityPlaySoccerBinding5 != null) {
                activityPlaySoccerBinding5.rvListMatch.setVisibility(View.VISIBLE);
                ActivityPlaySoccerBinding activityPlaySoccerBinding6 = playSoccerActivity.binding;
                if (activityPlaySoccerBinding6 != null) {
                    activityPlaySoccerBinding6.rvListStream.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Clears both lists before showing the controller, so a successful call ends with no list open
     * and the controller visible.
     */
    @Override
    public final void showController() {
        PlaySoccerActivity playSoccerActivity = this.activity;
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
        if (activityPlaySoccerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityPlaySoccerBinding.rvListMatch.setVisibility(View.GONE);
        ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding2 != null) {
            activityPlaySoccerBinding2.rvListStream.setVisibility(View.GONE);
            ActivityPlaySoccerBinding activityPlaySoccerBinding3 = playSoccerActivity.binding;
            if (activityPlaySoccerBinding3 != null) {
                PlayerView playerView = activityPlaySoccerBinding3.playerView;
                playerView.showController();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Hides the lists and shows the controller, or hides it if it is already shown
    @Override
    public final void toggleController() {
        PlaySoccerActivity playSoccerActivity = this.activity;
        ActivityPlaySoccerBinding activityPlaySoccerBinding = playSoccerActivity.binding;
        if (activityPlaySoccerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both lists are closed before the visibility check. Even a click that hides the
        // controller therefore leaves no list open.
        activityPlaySoccerBinding.rvListMatch.setVisibility(View.GONE);
        ActivityPlaySoccerBinding activityPlaySoccerBinding2 = playSoccerActivity.binding;
        if (activityPlaySoccerBinding2 != null) {
            activityPlaySoccerBinding2.rvListStream.setVisibility(View.GONE);
            ActivityPlaySoccerBinding activityPlaySoccerBinding3 = playSoccerActivity.binding;
            if (activityPlaySoccerBinding3 != null) {
                // A controller not shown yet is shown here.
                PlayerView controller = activityPlaySoccerBinding3.playerView;
                if (!controller.isControllerVisible()) {
                    ActivityPlaySoccerBinding activityPlaySoccerBinding4 = playSoccerActivity.binding;
                    if (activityPlaySoccerBinding4 != null) {
                        PlayerView playerView = activityPlaySoccerBinding4.playerView;
                        playerView.showController();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the controller was already visible, because the show branch
                // returns early.
                ActivityPlaySoccerBinding activityPlaySoccerBinding5 = playSoccerActivity.binding;
                if (activityPlaySoccerBinding5 != null) {
                    activityPlaySoccerBinding5.playerView.hideController();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
