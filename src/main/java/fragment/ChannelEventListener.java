package fragment;

import actions.EventAction;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Reacts to channel events by reloading the channel list in a coroutine.
 */
public final class ChannelEventListener implements EventAction {
    public final TvFragment fragment;

    public ChannelEventListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object event) {
        // Reloads the adapter from the shared list on the main thread, in a coroutine of its own.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadChannelsContinuation(fragment, null));
    }
}
