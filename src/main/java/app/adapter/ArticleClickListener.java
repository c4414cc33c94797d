/*
 * Turns a tap on an article row into an Intent. It finds the row's current position and reads that
 * article from the host fragment's own list, not the adapter's. It copies the id, title, sapo and
 * a relative time into extras and starts the activity from the fragment.
 */
package app.adapter;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;

import com.dalsaro.mytv.activity.ReadArticleActivity;
import com.dalsaro.mytv.model.Article;

/** Opens the tapped article in {@link ReadArticleActivity}. */
public final class ArticleClickListener implements View.OnClickListener {

    public final ArticleAdapter.ArticleViewHolder holder;

    public ArticleClickListener(ArticleAdapter.ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        var adapter = this.holder.adapter;
        var host = adapter.host; // FragmentViewPair
        // Host stays null until the owner assigns it, and until then taps are ignored.
        if (host != null) {
            var position = this.holder.getBindingAdapterPosition();
            var articleFragment = host.fragment;
            var context = host.view.getContext();
            var intent = new Intent(context, ReadArticleActivity.class);
            // The fragment's list is indexed with the adapter position, so it must hold the same
            // articles in the same order as the adapter's list.
            var articles = articleFragment.articles;
            var article = (Article) articles.get(position);
            intent.putExtra("id", article.getId());
            intent.putExtra("title", article.getTitle());
            intent.putExtra("sapo", article.getSapo());
            var date = article.getPublishedDate();
            long millis = date.getTime();
            // Unlike the row, this extra holds the time relative to the moment of the tap.
            var timeString = DateUtils.getRelativeTimeSpanString(millis);
            intent.putExtra("time", timeString);
            articleFragment.startActivity(intent);
        }
    }
}
