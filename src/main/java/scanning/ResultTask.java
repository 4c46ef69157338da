package scanning;

import android.content.Intent;

import clients.ResultClient;

import tasks.TaskSource;

/**
 * Reads the scanning screen's answer with the client and completes the source's task with the
 * scanning result, or fails it.
 */
public final class ResultTask implements Runnable {

    public final ResultClient client;

    public final int resultCode;

    public final Intent data;

    public final TaskSource source;

    public ResultTask(ResultClient client, int resultCode, Intent data, TaskSource source) {
        this.client = client;
        this.resultCode = resultCode;
        this.data = data;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.task.setResult(client.read(resultCode, data));
        } catch (Exception e) {
            source.task.setException(e);
        }
    }
}
