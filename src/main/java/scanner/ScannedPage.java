package scanner;

import android.net.Uri;

/**
 * A scanned page, with its image.
 */
public final class ScannedPage {

    public final Uri imageUri;

    public ScannedPage(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
