package fragment;

import actions.EventAction;

import coroutines.DispatcherRegistry;

import dispatch.DispatcherHolder;

import launch.Launcher;

import scheduling.SchedulingDispatcher;

/**
 * Reacts to channel events by reloading the channel list in a coroutine.
 */
public final class ChannelEventListener implements EventAction {
    public final TvFragment fragment;

    public ChannelEventListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object it) {
        TvFragment this_ = fragment;
        SchedulingDispatcher dispatcher = DispatcherRegistry.dispatcher;
        // The continuation starts with no parent; the last argument is passed through to the
        // launcher as given.
        Launcher.launch(DispatcherHolder.dispatcher, new LoadChannelsContinuation(this_, null), 2);
    }
}
