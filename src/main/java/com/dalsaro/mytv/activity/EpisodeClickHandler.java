package com.dalsaro.mytv.activity;

import android.content.Context;
import android.content.Intent;

import com.dalsaro.mytv.model.Episode;
import com.dalsaro.mytv.model.Movie;

/**
 * What a tap on an episode of MovieDetailActivity does: it opens the episode in PlayMovieActivity.
 */
public final class EpisodeClickHandler {
    /**
     * Typed as Context, though only a MovieDetailActivity is passed in, so no new-task flag is
     * needed.
     */
    public final Context activity;
    public final Movie movie;

    public EpisodeClickHandler(MovieDetailActivity activity, Movie movie) {
        this.activity = activity;
        this.movie = movie;
    }

    /** Plays the episode at this position: its link, the movie's title and the episode's label. */
    public final void play(int position) {
        // The position indexes the movie's episode list as it is when the tap arrives.
        Episode episode = movie.getEpisodes().get(position);
        Intent intent = new Intent(activity, PlayMovieActivity.class);
        intent.putExtra("link", episode.getLink());
        intent.putExtra("title", movie.getTitle());
        intent.putExtra("label", episode.getLabel());
        activity.startActivity(intent);
    }
}
