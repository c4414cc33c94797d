/*
 * Inflates the football player layout and looks up its player, match list, stream list and loading
 * views by id once, so the activity can read them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaro.mytv.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** The views of activity_play_soccer. */
public final class ActivityPlaySoccerBinding {
    public final FrameLayout root;
    public final PlayerView playerView;
    public final RecyclerView rvListMatch;
    public final RecyclerView rvListStream;
    public final View loading;

    private ActivityPlaySoccerBinding(FrameLayout root) {
        this.root = root;
        this.playerView = root.findViewById(R.id.playerView);
        this.rvListMatch = root.findViewById(R.id.rvListMatch);
        this.rvListStream = root.findViewById(R.id.rvListStream);
        this.loading = root.findViewById(R.id.loading);
    }

    public static ActivityPlaySoccerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left detached; the caller attaches the root through
        // setContentView. The cast needs the layout's root to be a FrameLayout.
        return new ActivityPlaySoccerBinding((FrameLayout) inflater.inflate(R.layout.activity_play_soccer, null, false));
    }
}
