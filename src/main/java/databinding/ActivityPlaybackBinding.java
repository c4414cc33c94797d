/*
 * Inflates the playback layout and finds its player and loading views by id once, for the playback
 * screen to read as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsaro.mytv.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** The views of activity_playback. */
public final class ActivityPlaybackBinding {
    public final FrameLayout root;
    public final PlayerView playerView;
    public final View loadingView;

    private ActivityPlaybackBinding(FrameLayout root) {
        this.root = root;
        this.playerView = root.findViewById(R.id.playerView);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    public static ActivityPlaybackBinding inflate(LayoutInflater inflater) {
        // With no parent, the root stays detached until setContentView. A root other than
        // FrameLayout fails the cast here.
        return new ActivityPlaybackBinding((FrameLayout) inflater.inflate(R.layout.activity_playback, null, false));
    }
}
