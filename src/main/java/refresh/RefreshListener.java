package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsaro.mytv.activity.FetchChannelJobKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Pull to refresh of the channel list: asks the server again; a new list arrives as a ChannelEvent.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onRefresh() {
        // The spinner stops once the fetch has ended, whether or not a new list came.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchChannelJobKt.fetchChannelJob(continuation))
                .invokeOnCompletion(cause -> {
                    // invokeOnCompletion also runs when the job fails or is cancelled, so a
                    // refused reply still stops the spinner.
                    refreshLayout.setRefreshing(false);
                    // The handler is a Kotlin function returning Unit, so Java must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
    }
}
