package actions;

/**
 * Receives the events of one subscription on the main thread.
 */
public interface EventAction {
    /**
     * Takes any event type as Object, so each receiver checks what it got.
     */
    void onEvent(Object event);
}
