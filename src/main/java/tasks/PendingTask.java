package tasks;

import common.ListenerQueue;

import scanner.activityresult.ResultCallback;

import java.util.concurrent.Executor;

/**
 * A task that completes once, with a result or an exception. Its listeners wait in a queue and
 * run on their executors once the task is complete and flushListeners is called; completing the
 * task flushes too.
 */
public final class PendingTask {

    public final ListenerQueue listeners = new ListenerQueue();

    public boolean complete;

    public Object result;

    public Exception exception;

    public void addListener(Executor executor, ResultCallback listener) {
        listeners.enqueue(new ExecutorListener(executor, listener));
    }

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            complete = true;
        }
        flushListeners();
    }

    public void flushListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        ExecutorListener listener;
        while ((listener = listeners.poll()) != null) {
            listener.run(this);
        }
    }
}
