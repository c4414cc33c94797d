package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsaro.mytv.activity.FetchChannelJobKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Pull to refresh of the channel list: asks the server again; a new list arrives as a ChannelEvent.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public final void onRefresh() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchChannelJobKt.fetchChannelJob(continuation));
    }
}
