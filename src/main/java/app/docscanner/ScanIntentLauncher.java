package app.docscanner;

import android.content.IntentSender;

import embedding.EngineActivity;

/**
 * Starts the scan's IntentSender from the activity for request 9999, whose result reaches the
 * plug-in; a sender that can't be started answers the plug-in's pending result with an error.
 */
public final class ScanIntentLauncher {

    public final EngineActivity activity;

    public final DocumentScannerPlugin plugin;

    public ScanIntentLauncher(EngineActivity activity, DocumentScannerPlugin plugin) {
        this.activity = activity;
        this.plugin = plugin;
    }

    public void launch(IntentSender intentSender) {
        try {
            activity.startIntentSenderForResult(intentSender, 9999, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            new ScanTaskListener(plugin, 6).onFailure(e);
        }
    }
}
