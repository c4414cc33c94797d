package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;

import databinding.PlayBinding;

/**
 * A tap on the overlay outside its lists: hides the lists and the overlay.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public ContentClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayBinding binding = activity.binding;
        // All three lists are hidden, whichever one was open, and then the overlay itself.
        binding.channelList.setVisibility(View.GONE);
        binding.scheduleList.setVisibility(View.GONE);
        binding.sourceList.setVisibility(View.GONE);
        binding.overlay.setVisibility(View.GONE);
    }
}
