package scanner;

import android.os.SystemClock;
import android.util.Log;

import messaging.MethodCall;

import playservices.Feature;
import playservices.ScannerFeatures;

/**
 * The document scanner client: its options, the Play services features it needs, its log metadata
 * and its event logger. Events and failures go to android.util.Log.
 */
public final class ScannerClient {

    /** Whether the module install request was sent in this process. */
    public static boolean moduleInstallRequested;

    /** The request code of the next scan PendingIntent. */
    public static int nextRequestCode;

    public final ScannerOptions options;

    public final Feature[] features = {ScannerFeatures.DOCUMENT_SCANNER_UI};

    public final String logMetadata;

    public final Logger eventLogger = new Logger();

    public ScannerClient(ScannerOptions options) {
        this.options = options;
        this.logMetadata = "galleryImport=" + options.galleryImportAllowed + ", pageLimit=" + options.pageLimit;
    }

    /** Logs that the scanner failed with error, started at elapsedRealtime. */
    public void logFailure(ScannerError error, long elapsedRealtime, long currentTimeMillis) {
        Log.w("DocumentScanner", error + " after " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms");
    }

    public static final class Logger {

        public void log(MethodCall event, ScannerEvent type) {
            Log.i("DocumentScanner", type + " (" + event.method + "): " + ((EventMetadata) event.arguments).metadata);
        }
    }
}
