/*
 * Shared stateless failure listener; each failure goes to Log.e together with its exception, so
 * the stack trace reaches the log.
 */
package playservices;

import android.util.Log;

import tasks.FailureListener;

/** Logs a failed module install request. */
public final class InstallFailureLogger implements FailureListener {

    public static final InstallFailureLogger INSTANCE = new InstallFailureLogger();

    @Override
    public void onFailure(Exception exception) {
        Log.e("DocumentScanner", "Failed to request modules install", exception);
    }
}
