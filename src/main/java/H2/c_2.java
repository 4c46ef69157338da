package H2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import parcelables.TypedCreator;

import java.util.ArrayList;

/**
 * The scanning result: a, its pages. It crosses a Parcel as the list of page image Uris.
 */
public final class c_2 implements Parcelable {

    public static final Parcelable.Creator<c_2> CREATOR = new TypedCreator(2);

    public final ArrayList<d_2> a;

    public c_2(ArrayList<d_2> pages) {
        this.a = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (d_2 page : a) {
            imageUris.add(page.a);
        }
        parcel.writeTypedList(imageUris);
    }
}
