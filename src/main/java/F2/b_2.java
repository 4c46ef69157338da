package F2;

import android.util.Log;

/** Logs a failed module install request: i. */
public final class b_2 implements tasks.FailureListener {

    public static final b_2 i = new b_2();

    @Override
    public void onFailure(Exception exception) {
        Log.e("DocumentScanner", "Failed to request modules install", exception);
    }
}
