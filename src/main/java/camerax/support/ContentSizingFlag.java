/*
 * Reads a boolean flag from the application's manifest metadata. The flag is false when the key is
 * missing, when the metadata bundle is null, or when the package lookup fails; a failed lookup is
 * logged.
 */
package camerax.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

public abstract class ContentSizingFlag {
    public static boolean isContentSizingEnabled(Context context) {
        // The application context is used so that the package name and manager do not depend on
        // the caller's context.
        context = context.getApplicationContext();
        BaseBundle bundle = null;
        try {
            bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ContentSizingFlag", "Could not get metadata");
        }
        return bundle != null ? bundle.getBoolean("io.flutter.embedding.android.EnableContentSizing", false) : false;
    }
}
