/*
 * Shows watch-history entries with their name and start time through a ListAdapter, and reopens
 * the player for a tapped entry. The diff callback matches entries by id and treats any difference
 * in their Gson JSON as a content change. Clicks go through the host field to its activity. That
 * activity's own history list is read at the tapped position to fill the player Intent, so it must
 * match the adapter's current list.
 */
package app.adapter;

import com.google.gson.Gson;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.PlayerHost;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.PlayMovieActivity;
import com.dalsaro.mytv.model.History;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends ListAdapter {
    /**
     * Set by the owner; taps are ignored while it is null.
     */
    public PlayerHost host;

    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object o1, Object o2) {
            var h1 = (History) o1;
            var h2 = (History) o2;
            // Serialises both entries with new Gson instances and compares the strings, so a
            // change in any serialised field rebinds the row. This runs for each pair compared
            // during a diff.
            return Intrinsics.areEqual(new Gson().toJson(h1), new Gson().toJson(h2));
        }

        @Override
        public boolean areItemsTheSame(Object o1, Object o2) {
            var h1 = (History) o1;
            var h2 = (History) o2;
            // Entries with equal ids are the same row, even if their other fields differ.
            return Intrinsics.areEqual(h1.getId(), h2.getId());
        }
    };

    /**
     * The callback comes from the caller; diffCallback is the one defined in this class.
     */
    public HistoryAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        List<History> histories = getCurrentList();
        var holder = (HistoryViewHolder) viewHolder;
        // Failures while binding are logged and do not stop the rest of the list.
        try {
            String name = histories.get(position).getName();
            holder.titleText.setText(name);
            String startTime = histories.get(position).getStartTime();
            holder.timeText.setText(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_history, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "");
        return new HistoryViewHolder(view);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView timeText;
        public final TextView titleText;

        public HistoryViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tvTitle)");
            titleText = (TextView) titleView;
            View timeView = view.findViewById(R.id.tvTime);
            Intrinsics.checkNotNullExpressionValue(timeView, "itemView.findViewById(R.id.tvTime)");
            timeText = (TextView) timeView;

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            var host = HistoryAdapter.this.host;
            if (host != null) {
                var position = getBindingAdapterPosition();
                var activity = host.activity;
                Intent intent = new Intent(activity, PlayMovieActivity.class);
                var historyList = activity.history;
                // The activity's list acts as a lateinit property: reading it before it is set
                // throws an uninitialised-property exception naming listHistory rather than a
                // plain NullPointerException.
                if (historyList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listHistory");
                    throw null;
                }
                String id = historyList.get(position).getId();
                intent.putExtra("", id);
                // Each read of the list repeats the same check.
                var l2 = activity.history;
                if (l2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listHistory");
                    throw null;
                }
                String name = l2.get(position).getName();
                intent.putExtra("title", name);
                var l3 = activity.history;
                if (l3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listHistory");
                    throw null;
                }
                String url = l3.get(position).getUrl();
                intent.putExtra("link", url);
                // The entry's start time, shown after the title in the playback screen.
                intent.putExtra("label", l3.get(position).getStartTime());

                // Started from the host activity, so the player opens on top of it.
                activity.startActivity(intent);
            }
        }
    }
}
