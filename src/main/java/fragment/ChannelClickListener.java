/*
 * Opens PlayActivity for a tapped channel, reading its links, optional agent and name from
 * MainActivity.channels at the row position and passing them, with the position, as intent extras.
 */
package fragment;

import android.content.Intent;

import app.adapter.ChannelAdapter;

import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.activity.PlayActivity;

import java.util.ArrayList;

public final class ChannelClickListener implements ChannelAdapter.ChannelClickListener {
    public final TvFragment fragment;

    public ChannelClickListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        // Any failure is printed and the tap is dropped, for example requireContext throwing when
        // the fragment is detached, or a position past the end of the shared list.
        try {
            Intent intent = new Intent(fragment.requireContext(), PlayActivity.class);
            intent.putStringArrayListExtra("links", new ArrayList<>(MainActivity.channels.get(position).getLinks()));
            // The agent extra is added only when the channel has one.
            if (MainActivity.channels.get(position).getAgent() != null)
                intent.putExtra("agent", MainActivity.channels.get(position).getAgent());
            intent.putExtra("title", MainActivity.channels.get(position).getName());
            intent.putExtra("position", position);
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
