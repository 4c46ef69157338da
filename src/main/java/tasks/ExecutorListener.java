package tasks;

import scanner.activityresult.ResultCallback;

import java.util.concurrent.Executor;

/**
 * A task listener with the executor it runs on: a success listener gets the task's result, a
 * failure listener its exception.
 */
public final class ExecutorListener {

    public final Executor executor;

    public final ResultCallback success;

    public final FailureListener failure;

    public ExecutorListener(Executor executor, ResultCallback success) {
        this.executor = executor;
        this.success = success;
        this.failure = null;
    }

    public ExecutorListener(Executor executor, FailureListener failure) {
        this.executor = executor;
        this.success = null;
        this.failure = failure;
    }

    /** Runs the listener on its executor when it listens for the way the task completed. */
    public void run(PendingTask task) {
        if (task.exception == null && success != null) {
            executor.execute(() -> success.onResult(task.result));
        } else if (task.exception != null && failure != null) {
            executor.execute(() -> failure.onFailure(task.exception));
        }
    }
}
