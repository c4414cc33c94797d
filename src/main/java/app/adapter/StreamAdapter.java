/*
 * RecyclerView adapter for the streams of the football screen's current match. setStreams replaces
 * the whole list and redraws it. Each row shows its 1-based place as a "Link" label, and a tap on
 * a row hands that stream to PlaySoccerActivity.playStream.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.PlaySoccerActivity;
import com.dalsaro.mytv.model.Stream;

import java.util.Collections;
import java.util.List;

/** The streams of the current match, shown as "Link 1", "Link 2"...; a tap plays that stream. */
public final class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.StreamViewHolder> {
    private final PlaySoccerActivity activity;
    /**
     * Starts empty, so getItemCount returns 0 and no rows show before the first setStreams.
     */
    private List<Stream> streams = Collections.emptyList();

    public StreamAdapter(PlaySoccerActivity activity) {
        this.activity = activity;
    }

    public void setStreams(List<Stream> streams) {
        // The list is kept by reference. With no diff computed, notifyDataSetChanged rebinds every
        // row.
        this.streams = streams;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false);
        return new StreamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        // A row shows only its place, not the stream's own data: position 0 becomes "Link 1".
        holder.name.setText("Link " + (position + 1));
    }

    public final class StreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;

        public StreamViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvStream);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time. NO_POSITION, for a row being removed or not yet
            // laid out, is skipped so that streams.get cannot go out of range.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                activity.playStream(streams.get(position));
            }
        }
    }
}
