package support;

import android.os.Bundle;
import android.os.Parcelable;

public final class Bundles {

    /** The Parcelable under key in bundle, or null. */
    public static Parcelable readParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
