package executors;

import java.util.concurrent.Executor;

/** Runs each command on a thread of its own, off the main thread. */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Thread(command, "scan-result").start();
    }
}
