package common;

import tasks.ExecutorListener;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The listeners that wait for a task to complete. */
public final class ListenerQueue extends ConcurrentLinkedQueue<ExecutorListener> {

    public void enqueue(ExecutorListener listener) {
        add(listener);
    }
}
