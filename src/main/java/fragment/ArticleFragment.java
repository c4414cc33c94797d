package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ArticleAdapter;

import api.ApiClient;

import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Article;

import databinding.FragmentNewsBinding;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

/**
 * News list fragment that loads articles page by page and appends them to one shared list.
 */
public class ArticleFragment extends Fragment {

    public FragmentNewsBinding binding;
    public final ArrayList<Article> articles = new ArrayList<>();
    public ArticleAdapter adapter;
    /**
     * When true, the next non-empty response clears the list before adding; it is never reset to
     * false here: PagingScrollListener clears it before asking for a later page, which is appended.
     */
    public boolean refreshing = true;

    /**
     * Requests page number "page" with the fixed first argument 26; the callback may run after the
     * view is gone, since binding is read without a check.
     */
    public final void loadPage(int page) {
        ApiClient.getService()
                .getArticles(26, page)
                .enqueue(new Callback<List<Article>>() {
                    @Override
                    public final void onFailure(Call<List<Article>> call, Throwable t) {
                        t.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public final void onResponse(Call<List<Article>> call, Response<List<Article>> response) {
                        try {
                            List<Article> articlesTemp = response.body();
                            // An empty page leaves the list unchanged, which marks the end without
                            // wiping shown items. A null body throws here and is only logged.
                            if (articlesTemp.size() > 0) {
                                if (refreshing) articles.clear();
                                articles.addAll(articlesTemp);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs on every response, even after an exception, so the spinner always
                        // stops.
                        binding.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        int viewId = R.id.rvNews;
        // The root itself is the refresh layout, so only the list needs a lookup.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rvNews);
        if (recyclerView != null) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
            binding = new FragmentNewsBinding(recyclerView, refreshLayout);
            return view;
        }
        // Builds the error from the resource name of the id that failed to resolve.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        // Reloads the first page on each call, in place of the list (never appended to it).
        super.onResume();
        refreshing = true;
        this.loadPage(1);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //Create adapter for the list
        adapter = new ArticleAdapter(articles);
        // The adapter wraps the same list instance, so later changes to articles show after
        // notifying it.
        binding.recyclerView.setAdapter(adapter);
        //Create layout manager for the list
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        //load the list
        this.loadPage(1);
        //set on refresh listener
        binding.refreshLayout.setOnRefreshListener(new PageRefreshListener(this));
        //set fragment and view for the adapter
        adapter.host = new FragmentViewPair(this, view);
        //add page scroll listener
        binding.recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager));
    }
}
