/*
 * Shows one article: the title, time and sapo header comes from the intent extras, and the body is
 * fetched from the API by the id extra. Each returned block becomes a view in the content layout:
 * text blocks become HTML TextViews, image blocks are loaded with Glide, and video blocks get an
 * HLS player. After the fifth block a native ad container is inserted and an ad is loaded into it.
 * Every player built is kept in players, so onStop can pause them and onDestroy can release them.
 */
package com.dalsaro.mytv.activity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.ArticleDetail;
import com.tradplus.ads.open.nativead.TPNative;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import ads.ArticleNativeAdListener;

import databinding.ActivityReadArticleBinding;

import api.ApiClient;


public class ReadArticleActivity extends AppCompatActivity {
    /**
     * Created only once the fifth block has been handled, so it stays null for articles with fewer
     * than five blocks.
     */
    public FrameLayout adContainer;
    /**
     * Assigned in onCreate before the request is enqueued, so both callbacks can use it without a
     * null check.
     */
    public ActivityReadArticleBinding binding;
    /**
     * Holds the player of the most recent video block; players holds every one.
     */
    public ExoPlayer player;
    public final List<ExoPlayer> players = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; it is attached only by setContentView below, after every
        // required child has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_read_article, null, false);
        // missingId always holds the id of the lookup in progress, so a failed lookup names that
        // view in the exception. For example, if tvTime is absent, binding stays null and the
        // message names tvTime.
        int missingId = R.id.layoutContent;
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.layoutContent);
        if (contentLayout != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.tvSapo;
                TextView sapoText = ViewBindings.findChildViewById(root, R.id.tvSapo);
                if (sapoText != null) {
                    missingId = R.id.tvTime;
                    TextView timeText = ViewBindings.findChildViewById(root, R.id.tvTime);
                    if (timeText != null) {
                        missingId = R.id.tvTitle;
                        TextView titleText = ViewBindings.findChildViewById(root, R.id.tvTitle);
                        if (titleText != null) {
                            // The root is cast to RelativeLayout, so the layout's root must be
                            // that type or this line throws ClassCastException.
                            this.binding = new ActivityReadArticleBinding((RelativeLayout) root, contentLayout, progressBar, sapoText, timeText, titleText);
                        }
                    }
                }
            }
        }
        // Throwing here stops onCreate before setContentView, so a partial layout is never shown.
        if (this.binding == null) {
            // One of the views required by the layout is missing
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);
        // Assumes the theme supplies an action bar; getSupportActionBar returns null without one,
        // and this call would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // id selects the article to fetch, and title is used both for the screen title and for the
        // header text set in onResponse.
        final String id = getIntent().getStringExtra("id");
        final String title = getIntent().getStringExtra("title");
        setTitle(title);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they can touch views directly.
        ApiClient.getService().getArticleDetail(id).enqueue(new Callback<List<ArticleDetail>>() {
            @Override
            public final void onFailure(Call<List<ArticleDetail>> call, Throwable t) {
                // A network failure hides the spinner and shows the same toast as a failure while
                // building views.
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ReadArticleActivity.this, "Rất tiếc đã có lỗi xảy ra.", Toast.LENGTH_LONG).show();
            }

            @Override
            public final void onResponse(Call<List<ArticleDetail>> call, Response<List<ArticleDetail>> response) {
                // Any exception while building views, including a null body, a null type or a
                // missing sapo extra, is caught here and told with the same toast as a failed call;
                // the views added before it stay on screen and the spinner is still hidden below.
                try {
                    binding.titleText.setText(title);
                    binding.timeText.setText(getIntent().getStringExtra("time"));
                    // String.replace removes every occurrence of the fixed prefix, so "(Dân trí) -
                    // Abc" becomes "Abc". A null sapo extra throws here, and the catch below
                    // handles it.
                    binding.sapoText.setText(getIntent().getStringExtra("sapo").replace("(Dân trí) - ", ""));

                    // Counts every block, including those of an unknown type, so the ad follows
                    // the fifth block whatever kinds came before it.
                    int position = 0;
                    Iterator<ArticleDetail> items = response.body().iterator();
                    while (items.hasNext()) {
                        ArticleDetail articleDetail = items.next();
                        String type = articleDetail.getType();

                        int kind = -1;
                        // Each case checks the hash first, then uses equals to confirm the string
                        // named in that case, because different strings can share a hash. An
                        // unknown type leaves kind at -1 and adds no view.
                        switch (type.hashCode()) {
                            case 104387:
                                if (type.equals("img")) {
                                    kind = 1;
                                }
                                break;

                            case 3556653:
                                if (type.equals("text")) {
                                    kind = 0;
                                }
                                break;

                            case 112202875:
                                if (type.equals("video")) {
                                    kind = 2;
                                }
                                break;

                        }

                        switch (kind) {
                            case 0:
                                TextView textView = new TextView(ReadArticleActivity.this);
                                textView.setTextSize(16);
                                String content = articleDetail.getContent();
                                // API 24 and later pass FROM_HTML_MODE_LEGACY explicitly; older
                                // versions only have the one-argument form, which parses the same
                                // way.
                                textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(content));
                                binding.contentLayout.addView(textView);

                                break;
                            case 1:
                                ImageView imageView = new ImageView(ReadArticleActivity.this);
                                // Glide.with(activity) ties the image request to this activity's
                                // lifecycle, so a load still pending is cancelled when the
                                // activity is destroyed.
                                RequestManager requestManager = Glide.with(ReadArticleActivity.this);
                                String path = articleDetail.getPath();
                                requestManager.load(path).into(imageView);

                                binding.contentLayout.addView(imageView);

                                break;
                            case 2:
                                StyledPlayerView playerView = new StyledPlayerView(ReadArticleActivity.this);
                                // Each video item builds a new player; the field keeps the last
                                // one and players keeps them all, to pause at stop and release at
                                // destroy.
                                player = new ExoPlayer.Builder(ReadArticleActivity.this).build();
                                players.add(player);
                                // The item path is appended to the video host, so it must begin with
                                // a slash to form a valid URL.
                                player.setMediaSource(new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(ApiClient.videoHost + articleDetail.getPath()))));
                                // prepare starts loading the stream, but playback waits for the
                                // user because playWhenReady is left at its default.
                                player.prepare();
                                playerView.setPlayer(player);
                                playerView.setShowNextButton(false);
                                playerView.setShowPreviousButton(false);
                                playerView.setShowRewindButton(false);
                                playerView.setShowFastForwardButton(false);
                                // The height is 600 pixels, not dp, so the player looks shorter on
                                // denser screens. The parent converts these FrameLayout params
                                // while keeping the width and height.
                                playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 600));
                                binding.contentLayout.addView(playerView);

                                break;
                        }

                        position++;
                        // position only ever increases, so it equals 5 exactly once; each article
                        // gets at most one ad, and articles with fewer than five blocks get none.
                        if (position == 5) {
                            adContainer = new FrameLayout(ReadArticleActivity.this);
                            binding.contentLayout.addView(adContainer);

                            TPNative adNative = new TPNative(ReadArticleActivity.this, "YOUR_TRADPLUS_NATIVE_AD_UNIT_ID");
                            // The listener gets both this activity and the TPNative it reports on.
                            adNative.setAdListener(new ArticleNativeAdListener(ReadArticleActivity.this, adNative));
                            adNative.loadAd();
                        }
                    }

                } catch (Exception e) {
                    // The toast below is the only sign to the user; the stack trace goes to the
                    // log.
                    e.printStackTrace();
                    Toast.makeText(ReadArticleActivity.this, "Rất tiếc đã có lỗi xảy ra.", Toast.LENGTH_LONG).show();
                }
                // Kept outside the try so the spinner is hidden whether or not building the views
                // succeeded.
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns the superclass result even after finish, so other menu handling still runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Paused, not released, so the user can play the videos again on coming back; players is
        // empty when the article has no video item.
        for (ExoPlayer videoPlayer : players) {
            videoPlayer.pause();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases every player collected in onResponse, including the one also held by the player
        // field.
        for (ExoPlayer videoPlayer : players) {
            videoPlayer.release();
        }
    }
}
