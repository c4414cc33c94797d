/*
 * Runs ArticleFragment inside a bare FragmentActivity under Robolectric, against a local
 * StandInServer whose address Env hands to the app. An adapter observer counts every onChanged
 * call in a running total. Each step waits for that total by idling the main looper, so replies
 * that arrive on other threads can land. The tests cover paging, an empty page, a failed refresh
 * and opening an article.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.StandInServer;
import com.dalsaro.mytv.activity.ReadArticleActivity;
import com.dalsaro.mytv.model.Article;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {
    /**
     * tearDown stops this only when it is non-null; failedCallStopsSpinner stops it itself and
     * then clears it.
     */
    StandInServer server;
    ActivityController<FragmentActivity> controller;
    ArticleFragment fragment;
    RecyclerView list;
    /**
     * A one-element array lets the anonymous observer increment it. The total is never reset, so
     * awaitChanges takes a running count, not a delta.
     */
    final int[] changes = {0};

    @Before
    public void setUp() throws Exception {
        server = Env.startServer();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new ArticleFragment();
        // commitNow attaches the fragment before returning, so its binding and adapter can be read
        // on the next lines.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = fragment.binding.recyclerView;
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        awaitChanges(2); // onViewCreated and onResume each load page 1
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
    }

    /**
     * Fails the test unless the total reaches n within Env.idleUntil's 250 rounds of 50 ms looper
     * time.
     */
    void awaitChanges(int n) throws Exception {
        assertTrue(Env.idleUntil(() -> changes[0] >= n));
    }

    /**
     * An explicit measure and layout at 320 by 470 makes the list bind the rows around position,
     * so their view holders can be found and the fragment sees the scroll.
     */
    void scrollTo(int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
    }

    /**
     * Calls SwipeRefreshLayout's private listener through reflection, as a pull would, but without
     * turning the spinner on.
     */
    void refresh() {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.binding.refreshLayout, "mListener")).onRefresh();
    }

    @Test
    public void listsPageOneAppendsPageTwoAndRefreshes() throws Exception {
        assertEquals(10, fragment.articles.size());
        scrollTo(0);
        // The first row is expected to be vertical and the others horizontal.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) list.findViewHolderForAdapterPosition(0).itemView).getOrientation());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) list.findViewHolderForAdapterPosition(1).itemView).getOrientation());

        scrollTo(9);
        awaitChanges(3);
        assertNotNull(server.find("page=2"));
        // 13 is the 10 rows of page 1 plus the 3 rows page 2 returns.
        assertEquals(13, fragment.articles.size());

        scrollTo(0);
        refresh();
        awaitChanges(4);
        // Back to 10 rows: a refresh replaces the list with page 1 rather than appending to it.
        assertEquals(10, fragment.articles.size());
    }

    @Test
    public void emptyPageChangesNothingAndResumeRepeatsNoRows() throws Exception {
        scrollTo(9);
        awaitChanges(3);
        scrollTo(12);
        // Page 3 is past the last article, so the reply is an empty array and there is no change
        // notification to wait for.
        assertTrue(Env.idleUntil(() -> server.find("page=3") != null));
        // Gives the empty reply time to arrive, then runs whatever it posted to the main thread
        // before the size is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, fragment.articles.size());

        // Resuming loads page 1 again. The checks below expect 10 distinct rows, not 13 rows and
        // not repeated ids.
        controller.pause().resume();
        awaitChanges(4);
        assertEquals(10, fragment.articles.stream().map(Article::getId).distinct().count());
        assertEquals(10, fragment.articles.size());
    }

    @Test
    public void failedCallStopsSpinner() throws Exception {
        server.stop();
        server = null;
        // refresh() leaves the spinner off, so it is turned on here to see whether the failed call
        // turns it off.
        fragment.binding.refreshLayout.setRefreshing(true);
        refresh();
        assertTrue(Env.idleUntil(() -> !fragment.binding.refreshLayout.isRefreshing()));
        assertEquals(10, fragment.articles.size());
    }

    @Test
    public void tapOpensArticle() {
        scrollTo(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching the activity.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        Article first = fragment.articles.get(0);
        assertEquals(ReadArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.getId(), intent.getStringExtra("id"));
        assertEquals(first.getTitle(), intent.getStringExtra("title"));
        assertEquals(first.getSapo(), intent.getStringExtra("sapo"));
        // Only the presence of a time is checked, not its format.
        assertFalse(intent.getStringExtra("time").isEmpty());
    }
}
