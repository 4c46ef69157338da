package registry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import options.ScanOptions;

import scanner.activityresult.ActivityResult;
import scanner.activityresult.LifecycleEntries;
import scanner.activityresult.ObserverEntry;
import scanner.activityresult.ScanLifecycleObserver;

import scanning.ScanResultCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activity results of an activity, by request key. A key is registered with a callback tied to
 * a lifecycle; a result goes to the key's callback while one is in place, and else waits in
 * pendingResults until the key's observer takes it at its next start.
 */
public final class ResultRegistry {

    public final Activity activity;

    /** The callbacks in place, by key. */
    public final Map<String, ObserverEntry> callbacks = new HashMap<>();

    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();

    /** The ActivityResults that wait for their key's callback. */
    public final Bundle pendingResults = new Bundle();

    /** The key of each request code. */
    public final Map<Integer, String> requestKeys = new HashMap<>();

    public final Map<String, LifecycleEntries> lifecycles = new HashMap<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void register(String key, LifecycleOwner owner, ScanOptions options, ScanResultCallback callback) {
        requestKeys.put(65536 + requestKeys.size(), key);
        LifecycleEntries entries = lifecycles.computeIfAbsent(key, unused -> new LifecycleEntries(owner.getLifecycle()));
        ScanLifecycleObserver observer = new ScanLifecycleObserver(this, key, callback, options);
        entries.lifecycle.addObserver(observer);
        entries.entries.add(observer);
    }

    /** Starts intent for a result under the key's request code. */
    public void launch(String key, Intent intent) {
        for (Map.Entry<Integer, String> requestKey : requestKeys.entrySet()) {
            if (requestKey.getValue().equals(key)) {
                activity.startActivityForResult(intent, requestKey.getKey());
            }
        }
    }

    /** False when no key has the request code. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestKeys.get(requestCode);
        if (key == null) {
            return false;
        }
        ObserverEntry entry = callbacks.get(key);
        if (entry != null) {
            entry.callback.onResult(new ActivityResult(data, resultCode));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new ActivityResult(data, resultCode));
        }
        return true;
    }

    public void unregister(String key) {
        requestKeys.values().remove(key);
        callbacks.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
        LifecycleEntries entries = lifecycles.remove(key);
        if (entries != null) {
            for (Object observer : entries.entries) {
                entries.lifecycle.removeObserver((ScanLifecycleObserver) observer);
            }
        }
    }
}
