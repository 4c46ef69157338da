package tasks;

/** Listens for a task's failure. */
public interface FailureListener {

    void onFailure(Exception exception);
}
