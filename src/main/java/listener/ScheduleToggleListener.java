package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;

import databinding.PlayBinding;

/**
 * The schedule button: shows the schedule and catch-up lists in the overlay, or hides them when
 * they show.
 */
public final class ScheduleToggleListener implements View.OnClickListener {
    public final PlayActivity activity;

    public ScheduleToggleListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayBinding binding = activity.binding;
        // The schedule list alone decides the new state; the source list and the overlay follow
        // it.
        int visibility = binding.scheduleList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        if (visibility == View.VISIBLE) {
            // The controller and the channel list give way so nothing overlaps the two lists.
            binding.playerView.hideController();
            binding.channelList.setVisibility(View.GONE);
        }
        // Hiding does not bring back the channel list or the controller; they stay hidden until
        // something shows them again.
        binding.overlay.setVisibility(visibility);
        binding.scheduleList.setVisibility(visibility);
        binding.sourceList.setVisibility(visibility);
    }
}
