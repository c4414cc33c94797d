/*
 * Displays channels through a ListAdapter, so updates go through submitList and the diff callback
 * decides which rows are moved or rebound. Binding first loads the icon from a bundled asset named
 * by the channel id and falls back to the channel's remote icon link. It also shows a heart for
 * favourites and sets an accessibility description. Each holder is its own click handler and
 * passes the tapped position to the optional listener field.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Channel;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdapter extends ListAdapter {
    public ChannelClickListener listener;

    /**
     * Receives the adapter position of the tapped row; the owner maps it back to a channel.
     */
    public interface ChannelClickListener {
        void onItemClick(int position);
    }

    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object obj1, Object obj2) {
            Channel channel1 = (Channel) obj1;
            Channel channel2 = (Channel) obj2;
            return Intrinsics.areEqual(channel1.getName(), channel2.getName())
                    && channel1.isFavorite() == channel2.isFavorite();
        }

        @Override
        public boolean areItemsTheSame(Object obj1, Object obj2) {
            Channel channel1 = (Channel) obj1;
            Channel channel2 = (Channel) obj2;
            return Intrinsics.areEqual(channel1.getId(), channel2.getId());
        }
    };

    public ChannelAdapter() {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (ChannelViewHolder) viewHolder;
        // Any failure while binding is logged and swallowed, and the parts not yet set keep
        // whatever the row showed before.
        try {
            var channel = (Channel) getCurrentList().get(position);
            RequestManager requestManager = Glide.with(holder.itemView.getContext());
            Uri imageUri = Uri.parse("file:///android_asset/" + channel.getId() + "");
            RequestBuilder builder = requestManager.as(Drawable.class);
            RequestBuilder requestBuilder = builder.load(imageUri);
            String url = channel.getIcon();
            if (url != null) {
                // The fallback is a copy of the asset request pointed at the remote URL. Its own
                // error and thumbnail are cleared, so it cannot chain back into itself.
                RequestBuilder thumbRequest = requestBuilder
                        .clone()
                        .error((RequestBuilder) null)
                        .thumbnail((RequestBuilder) null)
                        .load(url);
                // The asset is tried first, and Glide runs the remote request only if that load
                // fails.
                requestBuilder = requestBuilder.error(thumbRequest);
            } else {
                // Without an icon link there is no fallback, so a missing asset leaves the load
                // failed.
                requestBuilder = requestBuilder.error((RequestBuilder) null);
            }
            requestBuilder.into(holder.icon);
            // INVISIBLE keeps the heart's space, so icons line up whether or not a channel is a
            // favourite.
            var heartVisibility = channel.isFavorite() ? View.VISIBLE : View.INVISIBLE;
            holder.heart.setVisibility(heartVisibility);
            // A fixed prefix followed by the channel name, read by accessibility services.
            holder.card.setContentDescription("Kênh " + channel.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // These Kotlin checks throw at once if the parent or the inflated view is null.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_channel, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "");
        return new ChannelViewHolder(view);
    }

    public final class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView heart;
        public final ImageView icon;
        public final CardView card;

        public ChannelViewHolder(View view) {
            super(view);
            View iconView = view.findViewById(R.id.imvIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.imvIcon)");
            this.icon = (ImageView) iconView;
            View heartView = view.findViewById(R.id.imvHeart);
            Intrinsics.checkNotNullExpressionValue(heartView, "itemView.findViewById(R.id.imvHeart)");
            this.heart = (ImageView) heartView;
            View cardView = view.findViewById(R.id.item);
            Intrinsics.checkNotNullExpressionValue(cardView, "itemView.findViewById(R.id.item)");
            this.card = (CardView) cardView;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            var listener = ChannelAdapter.this.listener;
            if (listener != null) {
                // The position is taken at tap time, so it follows inserts and removals made since
                // binding.
                listener.onItemClick(getBindingAdapterPosition());
            }
        }
    }
}
