package listener;

import android.view.MotionEvent;
import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import control.PlayerControlHandler;
import databinding.PlayBinding;

/**
 * Gestures on the channel player: a swipe from left to right shows the channel list, one from
 * right to left hides the lists, a tap shows or hides the controller (over the overlay, hides the
 * lists).
 */
public final class PlayerTouchListener extends PlayerControlHandler {
    public final PlayActivity activity;

    public PlayerTouchListener(PlayActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /** A tap on the overlay (a list showing) is the overlay's own click, which hides the lists. */
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        View overlay = activity.binding.overlay;
        return overlay.getVisibility() == View.VISIBLE ? overlay.performClick() : super.onSingleTapUp(event);
    }

    @Override
    public final void hideController() {
        activity.binding.playerView.hideController();
    }

    @Override
    public final void showController() {
        // The lists go first, so the controller never appears over an open list.
        hideLists();
        activity.binding.playerView.showController();
    }

    @Override
    public final void toggleController() {
        PlayerView playerView = activity.binding.playerView;
        // The view's own visibility decides the toggle, so no separate flag can drift out of step
        // with it.
        if (playerView.isControllerVisible()) {
            hideController();
        } else {
            showController();
        }
    }

    @Override
    public final void hideLists() {
        PlayBinding binding = activity.binding;
        binding.channelList.setVisibility(View.GONE);
        binding.scheduleList.setVisibility(View.GONE);
        binding.sourceList.setVisibility(View.GONE);
        // The overlay goes too, because a visible overlay turns every tap in onSingleTapUp into a
        // hide of the lists.
        binding.overlay.setVisibility(View.GONE);
    }

    // Shows the channel list in place of the schedule and catch-up lists
    @Override
    public final void toggleLists() {
        PlayBinding binding = activity.binding;
        // The controller hides so that it does not cover the channel list.
        hideController();
        binding.scheduleList.setVisibility(View.GONE);
        binding.sourceList.setVisibility(View.GONE);
        // The overlay shows with the list, so a tap on it hides the lists again.
        binding.overlay.setVisibility(View.VISIBLE);
        binding.channelList.setVisibility(View.VISIBLE);
    }
}
