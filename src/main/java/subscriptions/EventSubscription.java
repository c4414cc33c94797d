package subscriptions;

import actions.EventAction;

/**
 * One observer of one event class; after unsubscribe() it receives nothing more.
 */
public final class EventSubscription {
    public final Class<?> type;
    public final EventAction action;
    /**
     * Volatile, so that an unsubscribe made on another thread is seen by the delivery loop on the
     * main thread.
     */
    public volatile boolean active = true;

    public EventSubscription(Class<?> type, EventAction action) {
        this.type = type;
        this.action = action;
    }

    public void unsubscribe() {
        active = false;
    }
}
