/*
 * Holds an ArticleFragment with its root view; ArticleFragment hands one to its adapter as host.
 */
package fragment;

import android.view.View;

public final class FragmentViewPair {
    public final ArticleFragment fragment;
    public final View view;

    public FragmentViewPair(ArticleFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
