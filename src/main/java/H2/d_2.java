package H2;

import android.net.Uri;

/**
 * A scanned page: a, its image.
 */
public final class d_2 {

    public final Uri a;

    public d_2(Uri imageUri) {
        this.a = imageUri;
    }
}
