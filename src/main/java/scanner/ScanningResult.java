/*
 * Parcelable scanning result whose parcel form keeps only each page's image Uri, in page order.
 */
package scanner;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import parcelables.TypedCreator;

import java.util.ArrayList;

/**
 * The scanning result: its pages. It crosses a Parcel as the list of page image Uris.
 */
public final class ScanningResult implements Parcelable {

    public static final Parcelable.Creator<ScanningResult> CREATOR = new TypedCreator(2);

    public final ArrayList<ScannedPage> pages;

    public ScanningResult(ArrayList<ScannedPage> pages) {
        this.pages = pages;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (ScannedPage page : pages) {
            imageUris.add(page.imageUri);
        }
        // writeTypedList writes the list size and then each Uri; a null pages list already throws
        // NullPointerException in the loop above.
        parcel.writeTypedList(imageUris);
    }
}
