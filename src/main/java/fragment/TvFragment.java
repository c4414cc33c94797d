/*
 * Shows MainActivity.channels in a RecyclerView inside a swipe-refresh layout. onCreateView builds
 * the binding and must run first. onViewCreated then fills the adapter from a copy of the shared
 * list, sends taps to ChannelClickListener and subscribes to ChannelEvent, whose handler
 * re-submits the list and stops the spinner. onDestroyView drops the subscription, so events stop
 * reaching a view that is gone.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ChannelAdapter;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.model.ChannelEvent;

import databinding.FragmentTvBinding;

import java.util.ArrayList;

import refresh.RefreshListener;

import subscriptions.EventSubscription;

import util.EventBus;

import androidx.viewbinding.ViewBindings;

public final class TvFragment extends Fragment {

    public FragmentTvBinding binding;
    public EventSubscription subscription;
    public final ChannelAdapter channelAdapter = new ChannelAdapter();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv, container, false);
        int viewId = R.id.rvChannels;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rvChannels);
        if (recyclerView != null) {
            // viewId always holds the last ID looked up, so the exception below names the view
            // that was missing.
            viewId = R.id.swlChannels;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.swlChannels);
            if (refreshLayout != null) {
                RelativeLayout root;
                binding = new FragmentTvBinding(root = (RelativeLayout) view, recyclerView, refreshLayout);
                return root;
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventSubscription subscription = this.subscription;
        // Null if onViewCreated never ran for this view.
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The spinner stays on only while no channels are loaded yet; a later ChannelEvent turns
        // it off.
        binding.refreshLayout.setRefreshing(true);
        if (!MainActivity.channels.isEmpty()) binding.refreshLayout.setRefreshing(false);
        // The listener is given the refresh layout itself, not this fragment.
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(binding.refreshLayout));
        channelAdapter.submitList(new ArrayList<>(MainActivity.channels));
        channelAdapter.listener = new ChannelClickListener(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(channelAdapter);
        subscription = EventBus.getInstance().observe(ChannelEvent.class).subscribe(new ChannelEventListener(this));
    }
}
