/*
 * Holds a final reference to a soccer playback activity and has no behaviour of its own.
 */
package app.billing;

import com.dalsaro.mytv.activity.PlaySoccerActivity;

public final class PlaySoccerHolder {

    public final PlaySoccerActivity activity;

    public PlaySoccerHolder(PlaySoccerActivity activity) {
        this.activity = activity;
    }
}
