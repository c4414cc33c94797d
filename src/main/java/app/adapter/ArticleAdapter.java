/*
 * Shows a list of articles in a RecyclerView, giving the first row its own layout and every later
 * row the standard one. onCreateViewHolder picks the layout from the view type, and
 * onBindViewHolder fills in the title, the relative publish time and the thumbnail. Each holder
 * passes taps to an ArticleClickListener, which reads the adapter's host field, so taps do nothing
 * until host is set.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Article;

import fragment.FragmentViewPair;

import java.util.ArrayList;

public final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of Article objects; every access casts its element, so an element of any other type
     * fails at bind time.
     */
    public final ArrayList articles;
    public FragmentViewPair host;

    public ArticleAdapter(ArrayList articles) {
        this.articles = articles;
    }

    @Override
    public final int getItemCount() {
        return this.articles.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only index 0 is type 1; for a list of 5 the types are 1, 2, 2, 2, 2.
        return position == 0 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (ArticleViewHolder) viewHolder;
        holder.titleText.setText(((Article) this.articles.get(position)).getTitle());
        // The relative text (for example "5 minutes ago") is computed at bind time, so it only
        // changes when the row is rebound.
        holder.timeText.setText(
                DateUtils.getRelativeTimeSpanString(((Article) this.articles.get(position)).getPublishedDate().getTime()));
        RequestManager requestManager = Glide.with(viewHolder.itemView);
        String imageLink = ((Article) this.articles.get(position)).getImageLink();
        // Glide loads into the holder's ImageView, so a recycled row's earlier request for that
        // view is replaced by this one.
        requestManager.load(imageLink).into(holder.thumbnail);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 1 comes only from position 0, via getItemViewType.
        if (viewType == 1) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_article_top, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_article, viewGroup, false);
        }
        return new ArticleViewHolder(view);
    }

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView timeText;
        public final TextView titleText;
        // Outer adapter, read by ArticleClickListener.
        final ArticleAdapter adapter = ArticleAdapter.this;

        public ArticleViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imvIcon);
            this.titleText = view.findViewById(R.id.tvTitle);
            this.timeText = view.findViewById(R.id.tvTime);
            // Each holder gets one listener that resolves the position at tap time, so it stays
            // correct after the holder is rebound to another row.
            view.setOnClickListener(new ArticleClickListener(this));
        }
    }
}
