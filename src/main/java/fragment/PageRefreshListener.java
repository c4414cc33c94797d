/*
 * On a swipe-to-refresh gesture, sets refreshing so page 1 replaces the article list instead of
 * being appended, then reloads page 1.
 */
package fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ArticleFragment fragment;

    public PageRefreshListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.refreshing = true;
        fragment.loadPage(1);
    }
}
