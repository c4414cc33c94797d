/*
 * Main-thread event dispatch through one shared instance: observe(type).subscribe(action) adds a
 * subscription to a list, and post queues one pass over that list on the main looper, calling each
 * active subscription whose type matches the event and dropping the inactive ones it meets.
 */
package util;

import actions.EventAction;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import subscriptions.EventSubscription;

/**
 * Hands each posted event, on the main thread, to the subscriptions of its class.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /**
     * Copy-on-write, so post may remove entries while iterating and subscribe may add entries
     * during a pass.
     */
    private final List<EventSubscription> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public Observation observe(Class<?> type) {
        return new Observation(type);
    }

    public void post(Object event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventSubscription subscription : subscriptions) {
                if (!subscription.active) {
                    subscriptions.remove(subscription);
                } else if (subscription.type.isInstance(event)) {
                    subscription.action.onEvent(event);
                }
            }
        });
    }

    public final class Observation {
        private final Class<?> type;

        Observation(Class<?> type) {
            this.type = type;
        }

        public EventSubscription subscribe(EventAction action) {
            EventSubscription subscription = new EventSubscription(type, action);
            subscriptions.add(subscription);
            return subscription;
        }
    }
}
