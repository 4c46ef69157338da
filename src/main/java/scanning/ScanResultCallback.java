package scanning;

import android.app.Activity;
import android.content.Intent;

import clients.ResultClient;

import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import common.Dispatcher;

import executors.BackgroundExecutor;

import scanner.ScanningResult;
import scanner.activityresult.ActivityResult;
import scanner.activityresult.ResultCallback;

import tasks.ExecutorListener;
import tasks.TaskExecutors;
import tasks.TaskSource;

/**
 * The delegate activity's scan callback. The scanning screen's answer, as an ActivityResult, is
 * read in the background; the scanning result that this gets as the task's success listener ends
 * the activity with RESULT_OK and extra_scanning_result.
 */
public final class ScanResultCallback implements ResultCallback {

    public final GmsDocumentScanningDelegateActivity activity;

    public ScanResultCallback(GmsDocumentScanningDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof ActivityResult) {
            ActivityResult answer = (ActivityResult) result;
            TaskSource source = new TaskSource();
            BackgroundExecutor.INSTANCE.execute(new ResultTask(
                    new ResultClient(activity.getApplicationContext(), false), answer.resultCode, answer.data, source));
            source.task.addListener(TaskExecutors.defaultExecutor, new ScanResultCallback(activity));
            source.task.listeners.enqueue(new ExecutorListener(TaskExecutors.defaultExecutor, new Dispatcher(activity, 6)));
            source.task.flushListeners();
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_scanning_result", (ScanningResult) result));
        activity.finish();
    }
}
