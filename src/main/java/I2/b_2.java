package I2;

import android.os.SystemClock;
import android.util.Log;

import messaging.MethodCall;

import W1.I5;
import W1.a5;
import W1.b5;

/**
 * The document scanner client: a its options, b the Play services features it needs, c its log
 * metadata and d its event logger. Events and failures go to android.util.Log.
 */
public final class b_2 {

    /** Whether the module install request was sent in this process. */
    public static boolean f;

    /** The request code of the next scan PendingIntent. */
    public static int g;

    public final H2.b_2 a;

    public final F1.c_2[] b = {F2.i_2.a};

    public final String c;

    public final Logger d = new Logger();

    public b_2(H2.b_2 options) {
        this.a = options;
        this.c = "galleryImport=" + options.a + ", pageLimit=" + options.b;
    }

    /** Logs that the scanner failed with error, started at elapsedRealtime. */
    public void b(a5 error, long elapsedRealtime, long currentTimeMillis) {
        Log.w("DocumentScanner", error + " after " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms");
    }

    public static final class Logger {

        public void a(MethodCall event, b5 type) {
            Log.i("DocumentScanner", type + " (" + event.method + "): " + ((I5) event.arguments).a);
        }
    }
}
