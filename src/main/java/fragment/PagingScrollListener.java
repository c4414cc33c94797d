/*
 * Connects ArticleFragment's paging to EndlessScrollListener: when onLoadMore is called with a
 * page number, the fragment loads that page and appends it to its list.
 */
package fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.EndlessScrollListener;

public final class PagingScrollListener extends EndlessScrollListener {
    public final ArticleFragment fragment;

    public PagingScrollListener(ArticleFragment fragment, LinearLayoutManager layoutManagerFinal) {
        this.fragment = fragment;
        // Initial paging state for the base class, set before any scrolling happens.
        this.visibleThreshold = 2;
        this.currentPage = 0;
        this.previousTotal = 0;
        this.loading = true;
        this.layoutManager = layoutManagerFinal;
    }

    /** Later pages are appended to the list, not put in its place. */
    @Override
    public final void onLoadMore(int page) {
        fragment.refreshing = false;
        fragment.loadPage(page);
    }
}
