package tasks;

import threads.TaskExecutor;

public final class TaskExecutors {

    /** Runs task listeners on the main thread. */
    public static final TaskExecutor defaultExecutor = new TaskExecutor();
}
