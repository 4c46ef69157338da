package scanner.activityresult;

/**
 * Gets a result: an activity's result from the registry, or a task's result as its success
 * listener.
 */
public interface ResultCallback {

    void onResult(Object result);
}
