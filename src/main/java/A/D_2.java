package A;

import android.content.IntentSender;

import app.docscanner.DocumentScannerPlugin;
import app.docscanner.ScanIntentLauncher;

import messaging.MethodResult;

import scanner.activityresult.ResultCallback;

/**
 * A listener of the scan's IntentSender task, by kind b: 5 hands the IntentSender to the
 * ScanIntentLauncher a; 6 answers the pending result of the plug-in a with the failure's message.
 */
public final class D_2 implements ResultCallback, a2.b_2 {

    public final Object a;

    public final int b;

    public D_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void onResult(Object intentSender) {
        ((ScanIntentLauncher) a).launch((IntentSender) intentSender);
    }

    @Override
    public void a(Exception exception) {
        DocumentScannerPlugin plugin = (DocumentScannerPlugin) a;
        MethodResult result = plugin.pendingResult;
        if (result == null) {
            return;
        }
        plugin.pendingResult = null;
        result.error("SCAN_FAILED", exception.getMessage(), null);
    }
}
