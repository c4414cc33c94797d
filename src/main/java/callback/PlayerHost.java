package callback;

import com.dalsaro.mytv.activity.PlayActivity;

/**
 * Holds the channel player for the catch-up list, whose entries open the playback screen from it.
 */
public final class PlayerHost {
    /**
     * Kept so catch-up entries can open playback from this activity.
     */
    public final PlayActivity activity;

    public PlayerHost(PlayActivity activity) {
        this.activity = activity;
    }
}
