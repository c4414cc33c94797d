package listener;

import app.adapter.ChannelAdapter;

import com.dalsaro.mytv.activity.PlayActivity;

/**
 * A tap in the overlay channel list: switches the player to the tapped channel.
 */
public final class ChannelClickListener implements ChannelAdapter.ChannelClickListener {
    public final PlayActivity activity;

    public ChannelClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // Set first, because loadChannel works from the activity's current position.
        activity.setPosition(position);
        activity.loadChannel();
    }
}
