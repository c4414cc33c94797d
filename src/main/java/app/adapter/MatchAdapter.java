/*
 * Lists matches with teams, flags, time, league and live or hot markers through a ListAdapter.
 * Rows are matched by id and rebound when Match.equals reports a difference. A tap first checks
 * that the row still has a position, then looks the match up at that index in MainActivity's
 * static matches list. If the match has no streams it shows a toast; otherwise it stores the index
 * on the host activity and calls loadMatch. The static list must therefore hold the same matches
 * in the same order as the adapter's current list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.activity.PlaySoccerActivityHolder;
import com.dalsaro.mytv.model.Match;

import kotlin.jvm.internal.Intrinsics;

public final class MatchAdapter extends ListAdapter {

    /**
     * Gives access to the activity that plays matches; taps are ignored while it is null.
     */
    public PlaySoccerActivityHolder host;
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object o1, Object o2) {
            var match1 = (Match) o1;
            var match2 = (Match) o2;
            // Relies on Match.equals, so the content check covers only what that method compares.
            return match1.equals(match2);
        }

        @Override
        public boolean areItemsTheSame(Object o1, Object o2) {
            var match1 = (Match) o1;
            var match2 = (Match) o2;
            return Intrinsics.areEqual(match1.getId(), match2.getId());
        }
    };

    public MatchAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (MatchViewHolder) viewHolder;
        // Any failure is logged, and the row keeps whatever was set before it.
        try {
            var match = (Match) getCurrentList().get(position);

            holder.team1Name.setText(match.getTeam1());
            holder.team2Name.setText(match.getTeam2());

            // Each flag is a separate Glide request tied to the row's context, so the two images
            // load independently.
            RequestManager requestManager1 = Glide.with(viewHolder.itemView.getContext());
            String flag1 = match.getFlag1();
            RequestBuilder builder1 = requestManager1.load(flag1);
            builder1.into(holder.team1Logo);

            RequestManager requestManager2 = Glide.with(viewHolder.itemView.getContext());
            String flag2 = match.getFlag2();
            RequestBuilder builder2 = requestManager2.load(flag2);
            builder2.into(holder.team2Logo);

            holder.timeText.setText(match.getTime());
            holder.leagueText.setText(match.getLeague());
            // Each branch sets all three live views, because recycled rows keep the visibility
            // left from the match they showed last.
            if (match.isLive()) {
                holder.liveIcon.setVisibility(View.VISIBLE);
                RequestManager requestManager3 = Glide.with(viewHolder.itemView.getContext());
                // Boxed as an Integer so Glide treats it as a resource id.
                Integer liveIconId = R.drawable.ic_live;
                RequestBuilder builder3 = requestManager3.load(liveIconId);
                builder3.into(holder.liveIcon);
                holder.liveLabel.setVisibility(View.VISIBLE);
                holder.willLiveLabel.setVisibility(View.GONE);
            } else {
                // GONE removes these views from the layout, so rows that are not live close up
                // that space.
                holder.liveIcon.setVisibility(View.GONE);
                holder.liveLabel.setVisibility(View.GONE);
                holder.willLiveLabel.setVisibility(View.VISIBLE);
            }
            // Hot is independent of live, so a live match can also show the hot label.
            if (match.isHot()) {
                holder.hotLabel.setVisibility(View.VISIBLE);
            } else {
                holder.hotLabel.setVisibility(View.GONE);
            }
            // Joins a prefix only for live matches, the two team names, the time only for matches
            // that are not live, and the league. A live match reads prefix, teams, league; any
            // other match reads teams, time, league.
            holder.card.setContentDescription((match.isLive() ? "Đang diễn ra"
                    : "") + "" + match.getTeam1() + "" + match.getTeam2() +
                    (match.isLive() ? "" : ("" + match.getTime())) + "" + match.getLeague());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_match, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "");
        return new MatchViewHolder(view);
    }

    public final class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView liveIcon;
        public final TextView liveLabel;
        public final TextView willLiveLabel;
        public final TextView timeText;
        public final TextView team1Name;
        public final TextView team2Name;
        public final ImageView team1Logo;
        public final ImageView team2Logo;
        public final TextView leagueText;
        public final TextView hotLabel;
        public final CardView card;

        public MatchViewHolder(View view) {
            super(view);

            View liveIconView = view.findViewById(R.id.imvLive);
            Intrinsics.checkNotNullExpressionValue(liveIconView, "itemView.findViewById(R.id.imvLive)");
            liveIcon = (ImageView) liveIconView;

            View liveLabelView = view.findViewById(R.id.tvLive);
            Intrinsics.checkNotNullExpressionValue(liveLabelView, "itemView.findViewById(R.id.tvLive)");
            liveLabel = (TextView) liveLabelView;

            View willLiveLabelView = view.findViewById(R.id.tvWillLive);
            Intrinsics.checkNotNullExpressionValue(willLiveLabelView, "itemView.findViewById(R.id.tvWillLive)");
            willLiveLabel = (TextView) willLiveLabelView;

            View timeView = view.findViewById(R.id.tvTime);
            Intrinsics.checkNotNullExpressionValue(timeView, "itemView.findViewById(R.id.tvTime)");
            timeText = (TextView) timeView;

            View team1NameView = view.findViewById(R.id.tvTeam1);
            Intrinsics.checkNotNullExpressionValue(team1NameView, "itemView.findViewById(R.id.tvTeam1)");
            team1Name = (TextView) team1NameView;

            View team1LogoView = view.findViewById(R.id.imvTeam1);
            Intrinsics.checkNotNullExpressionValue(team1LogoView, "itemView.findViewById(R.id.imvTeam1)");
            team1Logo = (ImageView) team1LogoView;


            View team2NameView = view.findViewById(R.id.tvTeam2);
            Intrinsics.checkNotNullExpressionValue(team2NameView, "itemView.findViewById(R.id.tvTeam2)");
            team2Name = (TextView) team2NameView;

            View team2LogoView = view.findViewById(R.id.imvTeam2);
            Intrinsics.checkNotNullExpressionValue(team2LogoView, "itemView.findViewById(R.id.imvTeam2)");
            team2Logo = (ImageView) team2LogoView;

            View leagueView = view.findViewById(R.id.tvLeague);
            Intrinsics.checkNotNullExpressionValue(leagueView, "itemView.findViewById(R.id.tvLeague)");
            leagueText = (TextView) leagueView;

            View hotLabelView = view.findViewById(R.id.tvHot);
            Intrinsics.checkNotNullExpressionValue(hotLabelView, "itemView.findViewById(R.id.tvHot)");
            hotLabel = (TextView) hotLabelView;

            View cardView = view.findViewById(R.id.item);
            Intrinsics.checkNotNullExpressionValue(cardView, "itemView.findViewById(R.id.item)");
            card = (CardView) cardView;

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            var host = MatchAdapter.this.host;
            if (host != null) {
                var position = getBindingAdapterPosition();
                // NO_POSITION means the row is being removed or the list is not laid out yet, and
                // indexing with it would fail.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Looks up the static list on the activity, not getCurrentList, so the two lists
                // must line up.
                if (MainActivity.matches.get(position).getStreams().isEmpty()) {
                    Context context = host.activity;
                    Toast.makeText(context, "", Toast.LENGTH_LONG)
                            .show();
                } else {
                    // The index is written before loadMatch is called, so the activity already
                    // holds the chosen position when loading starts.
                    host.activity.position = position;
                    host.activity.loadMatch();
                }
            }
        }
    }
}
