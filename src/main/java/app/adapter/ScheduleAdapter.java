/*
 * Lists schedule entries with their name and start time through a ListAdapter, colouring both
 * texts by the entry's status. The diff callback matches entries by id and compares their contents
 * as Gson JSON. Unlike the other holders here, ScheduleViewHolder finds no views itself.
 * onCreateViewHolder finds the two text views and stores them on the holder before returning it,
 * so a holder built any other way has null fields.
 */
package app.adapter;

import com.google.gson.Gson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Schedule;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class ScheduleAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object o1, Object o2) {
            var s1 = (Schedule) o1;
            var s2 = (Schedule) o2;
            // Any change in a serialised field counts as changed content and rebinds the row.
            return Intrinsics.areEqual(new Gson().toJson(s1), new Gson().toJson(s2));
        }

        @Override
        public boolean areItemsTheSame(Object o1, Object o2) {
            var s1 = (Schedule) o1;
            var s2 = (Schedule) o2;
            String id1 = s1.getId();
            String id2 = s2.getId();
            // Entries with equal ids are treated as the same row, even if their other fields
            // differ.
            return Intrinsics.areEqual(id1, id2);
        }
    };

    public ScheduleAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (ScheduleViewHolder) viewHolder;
        var nameText = holder.nameText;
        var timeText = holder.timeText;
        // A bad element is logged and skipped, and the row keeps its previous text and colour.
        try {
            var schedule = (Schedule) getCurrentList().get(position);
            nameText.setText(schedule.getName());
            timeText.setText(schedule.getStartTime());
            var status = schedule.getStatus();
            int color;
            // Only status 2 gets the live colour; every other value, such as 1 or 3, uses
            // schedule_other.
            if (status == 2) {
                color = ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.schedule_live);
            } else {
                color = ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.schedule_other);
            }
            // Both texts are coloured on every bind, because a recycled row would otherwise keep
            // the previous entry's colour.
            timeText.setTextColor(color);
            nameText.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_schedule, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "");
        var holder = new ScheduleViewHolder(view);
        View nameView = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.tvName)");
        // The fields are filled here rather than in the holder's constructor, and always before
        // the holder is returned for binding.
        holder.nameText = (TextView) nameView;
        View timeView = view.findViewById(R.id.tvTime);
        Intrinsics.checkNotNullExpressionValue(timeView, "itemView.findViewById(R.id.tvTime)");
        holder.timeText = (TextView) timeView;

        return holder;
    }

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Non-final because onCreateViewHolder assigns these after construction.
         */
        public TextView nameText;
        public TextView timeText;

        public ScheduleViewHolder(View view) {
            super(view);
        }
    }
}
