package unnamed;

/**
 * Told of a task's events, status texts, category and end (NoOpStatusListener ignores them all).
 */
public interface StatusListener {
    void onEvent(String event);

    void onStatusUpdate(String statusUpdate);

    void onCategory(int categoryType);

    void onComplete();
}
