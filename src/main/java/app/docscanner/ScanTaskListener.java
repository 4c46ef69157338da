package app.docscanner;

import android.content.IntentSender;

import messaging.MethodResult;

import scanner.activityresult.ResultCallback;

import tasks.FailureListener;

/**
 * A listener of the scan's IntentSender task, by kind: 5 hands the IntentSender to the
 * ScanIntentLauncher target; 6 answers the pending result of the plug-in target with the failure's
 * message.
 */
public final class ScanTaskListener implements ResultCallback, FailureListener {

    public final Object target;

    public final int kind;

    public ScanTaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object intentSender) {
        ((ScanIntentLauncher) target).launch((IntentSender) intentSender);
    }

    @Override
    public void onFailure(Exception exception) {
        DocumentScannerPlugin plugin = (DocumentScannerPlugin) target;
        MethodResult result = plugin.pendingResult;
        if (result == null) {
            return;
        }
        plugin.pendingResult = null;
        result.error("SCAN_FAILED", exception.getMessage(), null);
    }
}
