/*
 * Holds the TV fragment's root, its RecyclerView and its swipe-to-refresh layout as passed to the
 * constructor. Unlike FragmentNewsBinding, it keeps a separate root.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The views of fragment_tv. */
public final class FragmentTvBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentTvBinding(RelativeLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
