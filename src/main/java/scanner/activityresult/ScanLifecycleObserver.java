/*
 * Ties one request key in a ResultRegistry to the owner's lifecycle. On START it registers the
 * callback and options under the key, hands over any parsed result already waiting, and, if a raw
 * ActivityResult was stored in the registry's bundle, removes it and processes it on a background
 * executor, with listeners on the resulting task reporting to the scanning activity. On STOP only
 * the callback entry is removed, so results arriving meanwhile stay stored for the next START; on
 * DESTROY the key is unregistered. Other events do nothing.
 */
package scanner.activityresult;

import clients.ResultClient;

import common.Dispatcher;

import executors.BackgroundExecutor;

import options.ScanOptions;

import registry.ResultRegistry;

import scanning.ResultTask;
import scanning.ScanResultCallback;

import support.Bundles;

import tasks.ExecutorListener;
import tasks.PendingTask;
import tasks.TaskExecutors;
import tasks.TaskSource;

import threads.TaskExecutor;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScanLifecycleObserver implements LifecycleEventObserver {

    public final ResultRegistry host;

    public final String requestKey;

    public final ScanResultCallback callback;

    public final ScanOptions options;

    public ScanLifecycleObserver(ResultRegistry host,
                                 String requestKey,
                                 ScanResultCallback callback,
                                 ScanOptions options) {
        this.host = host;
        this.requestKey = requestKey;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Map<String, ObserverEntry> entryMap = host.callbacks;
        if (Lifecycle.Event.ON_START == event) {
            entryMap.put(requestKey, new ObserverEntry(callback, options));
            LinkedHashMap pendingResultMap = host.parsedPendingResults;
            if (pendingResultMap.containsKey(requestKey)) {
                Object parsedResult = pendingResultMap.get(requestKey);
                // Removing the parsed result before invoking the callback means it is delivered
                // once, not on every later START.
                pendingResultMap.remove(requestKey);
                callback.onResult(parsedResult);
            }
            Bundle pendingResult = host.pendingResults;
            ActivityResult intentActivityResult =
                    (ActivityResult) Bundles.readParcelable(requestKey, pendingResult);
            if (intentActivityResult != null) {
                // The raw result leaves the bundle before processing starts, so a later START
                // cannot process it again.
                pendingResult.remove(requestKey);
                GmsDocumentScanningDelegateActivity activity = callback.activity;
                Context context = activity.getApplicationContext();
                ResultClient client = new ResultClient(context, false);
                // The task source is handed to the background ResultTask, and its task is the one
                // the activity listeners are attached to.
                TaskSource source = new TaskSource();
                // Process the stored result in the background and deliver it to the activity
                BackgroundExecutor.INSTANCE.execute(
                    new ResultTask(client, intentActivityResult.resultCode,
                        intentActivityResult.data, source)
                );
                ScanResultCallback activityCallback = new ScanResultCallback(activity);
                PendingTask task = source.task;
                TaskExecutor executor = TaskExecutors.defaultExecutor;
                task.addListener(executor, activityCallback);
                Dispatcher listener = new Dispatcher(activity, 6);
                ExecutorListener executorListener = new ExecutorListener(executor, listener);
                // Two listeners go on the same task: ScanResultCallback through addListener, and a
                // Dispatcher wrapped with the default executor queued directly, then
                // flushListeners is called once both are in place.
                task.listeners.enqueue(executorListener);
                task.flushListeners();
            }
        } else {
            if (Lifecycle.Event.ON_STOP == event) {
                // Leaving the registry registration intact keeps the key known while stopped; only
                // ON_DESTROY removes it.
                entryMap.remove(requestKey);
                return;
            }
            if (Lifecycle.Event.ON_DESTROY == event) {
                host.unregister(requestKey);
            }
        }
    }
}
