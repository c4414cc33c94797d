/*
 * Plain holder of the movie detail screen's views. The caller finds or inflates all ten views and
 * passes them to the constructor, which only stores them, so a view received as null stays null
 * here.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_movie_detail. */
public final class ActivityMovieDetailBinding {
    public final NestedScrollView root;
    public final Button playButton;
    public final ImageView posterImage;
    public final RecyclerView episodeList;
    public final TextView categoryText;
    public final TextView countryText;
    public final TextView emptyText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView yearText;

    /**
     * The parameters follow the field order, root first. Several of them share the TextView type,
     * so swapping two of them still compiles but binds the wrong view.
     */
    public ActivityMovieDetailBinding(NestedScrollView root, Button playButton, ImageView posterImage, RecyclerView episodeList,
            TextView categoryText, TextView countryText, TextView emptyText, TextView subtitleText, TextView titleText, TextView yearText) {
        this.root = root;
        this.playButton = playButton;
        this.posterImage = posterImage;
        this.episodeList = episodeList;
        this.categoryText = categoryText;
        this.countryText = countryText;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.yearText = yearText;
    }
}
