package tasks;

/** Completes its task from the work that produces the result. */
public final class TaskSource {

    public final PendingTask task = new PendingTask();
}
