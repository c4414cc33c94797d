/*
 * Inflates the channel player layout and finds its views once by id. These are the player, the
 * channel, schedule and source lists, the overlay over them, and the loading and empty views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaro.mytv.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** The views of play, the channel player. */
public final class PlayBinding {
    public final FrameLayout root;
    public final PlayerView playerView;
    public final RecyclerView channelList;
    public final RecyclerView scheduleList;
    public final RecyclerView sourceList;
    public final View overlay;
    public final View loading;
    public final View emptyView;

    /**
     * Each findViewById result is stored as is, so an id missing from the layout leaves that field
     * null instead of failing here.
     */
    private PlayBinding(FrameLayout root) {
        this.root = root;
        this.playerView = root.findViewById(R.id.playerView);
        this.channelList = root.findViewById(R.id.channelList);
        this.scheduleList = root.findViewById(R.id.scheduleList);
        this.sourceList = root.findViewById(R.id.sourceList);
        this.overlay = root.findViewById(R.id.overlay);
        this.loading = root.findViewById(R.id.loading);
        this.emptyView = root.findViewById(R.id.emptyView);
    }

    public static PlayBinding inflate(LayoutInflater inflater) {
        return new PlayBinding((FrameLayout) inflater.inflate(R.layout.play, null, false));
    }
}
