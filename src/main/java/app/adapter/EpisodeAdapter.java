/*
 * Lists a movie's episodes by label and starts playback of the tapped one. The episodes list and
 * the listener field are set from outside, and the list must be assigned before the RecyclerView
 * asks for the item count. On a tap, the holder reads the episode from the listener's movie rather
 * than from the adapter list. It builds an Intent with the link, the movie title and the episode
 * label, and starts the player from the listener's activity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.EpisodeClickHandler;
import com.dalsaro.mytv.activity.PlayMovieActivity;
import com.dalsaro.mytv.model.Episode;
import com.dalsaro.mytv.model.Movie;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * Supplies both the activity used as the Context and the movie whose episodes are played; taps
     * are ignored while it is null.
     */
    public EpisodeClickHandler listener;

    public List<Episode> episodes;

    public EpisodeAdapter() {
    }

    @Override
    public int getItemCount() {
        // The list is used directly, so a null list throws here.
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var episodeHolder = (EpisodeViewHolder) holder;
        // A bad element is logged and skipped, and the row keeps its previous text.
        try {
            String name = episodes.get(position).getLabel();
            episodeHolder.nameText.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_episode, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "");
        return new EpisodeViewHolder(view);
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final TextView nameText;

        public EpisodeViewHolder(View view) {
            super(view);
            View nameView = view.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.tvName)");
            this.nameText = (TextView) nameView;
            // The holder handles its own clicks and resolves the position only when tapped.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            var listener = EpisodeAdapter.this.listener;
            if (listener != null) {
                int position = getBindingAdapterPosition();
                var episodeClickHandler = listener;
                Context context = episodeClickHandler.activity;
                Intent intent = new Intent(context, PlayMovieActivity.class);
                Movie movie = episodeClickHandler.movie;
                // The movie's episode list is indexed with the adapter position, so it must hold
                // the same episodes in the same order as the episodes field.
                String url = ((Episode) movie.getEpisodes().get(position)).getLink();
                intent.putExtra("link", url);
                String title = movie.getTitle();
                intent.putExtra("title", title);
                String label = ((Episode) movie.getEpisodes().get(position)).getLabel();
                intent.putExtra("label", label);
                context.startActivity(intent);
            }
        }
    }
}
