package listener;

import android.view.View;

import com.dalsaro.mytv.activity.EpisodeClickHandler;
import com.dalsaro.mytv.activity.MovieDetailActivity;

/**
 * The play button of MovieDetailActivity: plays the movie's first episode, as a tap on it would.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final MovieDetailActivity activity;

    public PlayClickListener(MovieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This is the handler the episode list uses, so the play button starts episode 0 exactly
        // as a tap on the first row does.
        EpisodeClickHandler handler = activity.adapter.listener;
        // A movie with no episodes has nothing to play.
        if (!handler.movie.getEpisodes().isEmpty()) {
            handler.play(0);
        }
    }
}
