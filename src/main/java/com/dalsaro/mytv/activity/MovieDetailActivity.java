/*
 * Shows one movie's details and its list of episodes. onCreate inflates activity_movie_detail,
 * looks up each required view by id and builds the binding from them, then parses a Movie from the
 * "movie" intent extra as JSON with Gson. It fills in the title, subtitle, country, year and
 * joined categories, and loads the poster with Glide. It also gives the episode list to an
 * EpisodeAdapter, whose listener gets this activity and the movie, and attaches a
 * PlayClickListener to the play button. The Up arrow in the action bar finishes the activity.
 */
package com.dalsaro.mytv.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import app.adapter.EpisodeAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Episode;
import com.dalsaro.mytv.model.Movie;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.PlayClickListener;

public final class MovieDetailActivity extends AppCompatActivity {
    /**
     * Set once in onCreate, after every view lookup succeeds. Each later read checks it for null
     * and, if it is unset, throws UninitializedPropertyAccessException naming "binding".
     */
    public databinding.ActivityMovieDetailBinding binding;
    /**
     * Kept in a field so the click listener can be attached to the same adapter after the list and
     * texts are set up.
     */
    public EpisodeAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The null parent and false leave the root unattached until setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_movie_detail, null, false);
        // missingId always holds the id of the view being looked up. When a lookup fails, the
        // exception at the end names that view.
        int missingId = R.id.play_button;
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches. Each step therefore either goes one level deeper or falls through to the throw
        // at the end.
        Button playButton = ViewBindings.findChildViewById(root, R.id.play_button);
        if (playButton != null) {
            missingId = R.id.poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(root, R.id.poster_image);
            if (posterImage != null) {
                missingId = R.id.episodeList;
                RecyclerView episodeList = ViewBindings.findChildViewById(root, R.id.episodeList);
                if (episodeList != null) {
                    missingId = R.id.category_text;
                    TextView categoryText = ViewBindings.findChildViewById(root, R.id.category_text);
                    if (categoryText != null) {
                        missingId = R.id.country_text;
                        TextView countryText = ViewBindings.findChildViewById(root, R.id.country_text);
                        if (countryText != null) {
                            missingId = R.id.empty_text;
                            TextView emptyText = ViewBindings.findChildViewById(root, R.id.empty_text);
                            if (emptyText != null) {
                                missingId = R.id.subtitle_text;
                                TextView subtitleText = ViewBindings.findChildViewById(root, R.id.subtitle_text);
                                if (subtitleText != null) {
                                    missingId = R.id.title_text;
                                    TextView titleText = ViewBindings.findChildViewById(root, R.id.title_text);
                                    if (titleText != null) {
                                        missingId = R.id.year_text;
                                        TextView yearText = ViewBindings.findChildViewById(root, R.id.year_text);
                                        if (yearText != null) {
                                            // The root is cast to NestedScrollView, so the
                                            // layout's root element must be of that type or a
                                            // ClassCastException is thrown.
                                            NestedScrollView nestedScrollView = (NestedScrollView) root;
                                            // The binding takes the root followed by the nine
                                            // views, in the same order as the lookups above.
                                            this.binding = new databinding.ActivityMovieDetailBinding(nestedScrollView, playButton, posterImage, episodeList, categoryText, countryText, emptyText, subtitleText, titleText, yearText);
                                            // The content view is the same root the views were
                                            // found in, so the binding's references point at what
                                            // is shown on screen.
                                            setContentView(nestedScrollView);
                                            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                                            // getSupportActionBar returns null when the theme has
                                            // no action bar, and checkNotNull then throws. This
                                            // screen therefore needs a theme with an action bar.
                                            Intrinsics.checkNotNull(actionBar);
                                            actionBar.setDisplayHomeAsUpEnabled(true);

                                            // The "movie" extra must hold the JSON of a Movie. If
                                            // it is absent, Gson returns null for a null string
                                            // and the getTitle call below throws.
                                            String movieJson = getIntent().getStringExtra("movie");
                                            Movie movie = new Gson().fromJson(movieJson, Movie.class);
                                            // The movie title is used twice: as the window title
                                            // here and in the title text view further down.
                                            setTitle(movie.getTitle());
                                            // The episode list must be non-null.
                                            // checkNotNullParameter throws otherwise, before the
                                            // adapter is built.
                                            List<Episode> episodes = movie.getEpisodes();
                                            Intrinsics.checkNotNullParameter(episodes, "listEpisode");
                                            // A new adapter is built on every onCreate, so a
                                            // recreated activity parses the extra again and
                                            // rebuilds the list from scratch.
                                            EpisodeAdapter episodeAdapter = new EpisodeAdapter();
                                            episodeAdapter.episodes = new ArrayList<>();
                                            // The adapter keeps a reference to the movie's own
                                            // episode list, so both point at the same list object.
                                            episodeAdapter.episodes = episodes;
                                            this.adapter = episodeAdapter;
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding = this.binding;
                                            if (activityMovieDetailBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityMovieDetailBinding.episodeList.setAdapter(episodeAdapter);
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding2 = this.binding;
                                            if (activityMovieDetailBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // With nested scrolling off, the outer
                                            // NestedScrollView scrolls the whole page and the list
                                            // moves along with it instead of scrolling on its own.
                                            activityMovieDetailBinding2.episodeList.setNestedScrollingEnabled(false);
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding3 = this.binding;
                                            if (activityMovieDetailBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityMovieDetailBinding3.titleText.setText(movie.getTitle());
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding4 = this.binding;
                                            if (activityMovieDetailBinding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityMovieDetailBinding4.subtitleText.setText(movie.getSubTitle());
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding5 = this.binding;
                                            if (activityMovieDetailBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityMovieDetailBinding5.countryText.setText(movie.getCountry());
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding6 = this.binding;
                                            if (activityMovieDetailBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // String.valueOf turns the year into text whatever its
                                            // type; for example, 2019 becomes "2019".
                                            activityMovieDetailBinding6.yearText.setText(String.valueOf(movie.getYear()));
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding7 = this.binding;
                                            if (activityMovieDetailBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Joins the category entries with ", " between them
                                            // and nothing before or after. For example, ["Action",
                                            // "Drama"] gives "Action, Drama", a single entry gives
                                            // just that entry, and an empty list gives an empty
                                            // string.
                                            TextView categoryView = activityMovieDetailBinding7.categoryText;
                                            // A null category list throws here, before any text is
                                            // built.
                                            Intrinsics.checkNotNullParameter(movie.getCategory(), "<this>");
                                            StringBuilder sb = new StringBuilder();
                                            // The empty prefix here and the empty postfix after
                                            // the loop add no characters to the result.
                                            sb.append("");
                                            Iterator it = movie.getCategory().iterator();
                                            int count = 0;
                                            while (it.hasNext()) {
                                                Object next = it.next();
                                                count++;
                                                // count is 1 for the first element, so the separator
                                                // is written before the second element and each one
                                                // after it, never before the first.
                                                if (count > 1) {
                                                    sb.append(", ");
                                                }
                                                // A null element also takes this branch, and
                                                // StringBuilder appends it as the text "null".
                                                if (next != null ? next instanceof CharSequence : true) {
                                                    sb.append((CharSequence) next);
                                                } else if (next instanceof Character) {
                                                    // A Character is appended as a single char; any
                                                    // other object is converted with String.valueOf.
                                                    sb.append(((Character) next).charValue());
                                                } else {
                                                    sb.append(String.valueOf(next));
                                                }
                                            }
                                            sb.append("");
                                            String categories = sb.toString();
                                            Intrinsics.checkNotNullExpressionValue(categories, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
                                            categoryView.setText(categories);
                                            String image = movie.getImage();
                                            // Glide.with(this) ties the request to this activity's
                                            // lifecycle, so the load is cancelled when the
                                            // activity is destroyed.
                                            RequestBuilder requestBuilder = Glide.with(this).load(image);
                                            databinding.ActivityMovieDetailBinding posterBinding = this.binding;
                                            if (posterBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // into starts the load and puts the loaded image into
                                            // the poster view.
                                            requestBuilder.into(posterBinding.posterImage);
                                            // The listener is set after the adapter has been
                                            // attached to the list. It receives this activity as
                                            // context and the parsed movie.
                                            EpisodeAdapter currentAdapter = this.adapter;
                                            if (currentAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                            // A tap on an episode opens it in PlayMovieActivity.
                                            currentAdapter.listener = new EpisodeClickHandler(this, movie);
                                            databinding.ActivityMovieDetailBinding activityMovieDetailBinding8 = this.binding;
                                            if (activityMovieDetailBinding8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The play button's listener receives only this
                                            // activity.
                                            activityMovieDetailBinding8.playButton.setOnClickListener(new PlayClickListener(this));
                                            // With no episodes, the list is hidden and the empty
                                            // message is shown. Otherwise the layout's default
                                            // visibility stays.
                                            if (movie.getEpisodes().isEmpty()) {
                                                databinding.ActivityMovieDetailBinding activityMovieDetailBinding9 = this.binding;
                                                if (activityMovieDetailBinding9 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // GONE removes the list from the layout entirely, so
                                                // it takes no space.
                                                activityMovieDetailBinding9.episodeList.setVisibility(View.GONE);
                                                databinding.ActivityMovieDetailBinding activityMovieDetailBinding10 = this.binding;
                                                if (activityMovieDetailBinding10 != null) {
                                                    activityMovieDetailBinding10.emptyText.setVisibility(View.VISIBLE);
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from activity_movie_detail.xml. missingId
        // names the first lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Any item other than Home goes straight to the superclass. For Home the activity finishes and
     * the superclass result is still returned, so this method does not itself report the item as
     * handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
