package util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within visibleThreshold rows of its end.
 * currentPage counts the pages asked for after the first one, which the list already holds, so
 * the pages asked are 2, then 3, and so on. A page that adds no rows keeps loading true, so no
 * further page is asked until the list changes size.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold;
    public int currentPage;
    public int previousTotal;
    public boolean loading;
    /**
     * Must be set before the first scroll event, or onScrolled throws.
     */
    public LinearLayoutManager layoutManager;

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        // The list shrank (refreshed back to its first page): start counting pages again.
        if (total < previousTotal) {
            currentPage = 0;
            previousTotal = total;
            loading = false;
        }
        // Growth after a request ends the loading, and the new size becomes the baseline.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // Example: total 20, visibleThreshold 5, last visible 15. Then 15 + 5 >= 20, so a page is
        // asked for.
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= total) {
            currentPage++;
            loading = true;
            // The first page is already held, so after the first increment currentPage is 1 and
            // page 2 is asked for.
            onLoadMore(currentPage + 1);
        }
    }
}
