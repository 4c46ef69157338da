/*
 * Rebuilds the scanner's parcelled values. Each kind must read its fields in exactly the order its
 * writer wrote them, so any change to a writeToParcel needs the matching change here.
 */
package parcelables;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import scanner.ScannedPage;
import scanner.ScanningResult;
import scanner.activityresult.ActivityResult;
import scanner.activityresult.IntentSenderRequest;

import java.util.ArrayList;

/**
 * Reads a Parcelable back in the order its writeToParcel wrote it, by kind: 2 a
 * ScanningResult, 3 an ActivityResult, 4 an IntentSenderRequest.
 */
public final class TypedCreator implements Parcelable.Creator {

    public final int kind;

    public TypedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 3) {
            // The result code comes first, then a flag int. A flag of 0 means no Intent follows;
            // any other value means an Intent is read with Intent.CREATOR.
            int resultCode = parcel.readInt();
            return new ActivityResult(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), resultCode);
        }
        if (kind == 4) {
            // Reads the IntentSender, then an Intent, then two ints, and passes them to the
            // constructor in that same order.
            return new IntentSenderRequest(
                    parcel.readParcelable(IntentSender.class.getClassLoader()),
                    parcel.readParcelable(Intent.class.getClassLoader()),
                    parcel.readInt(),
                    parcel.readInt());
        }
        // Any kind other than 3 and 4, including 2, reads a typed list of Uris and makes one page
        // per Uri.
        ArrayList<ScannedPage> pages = new ArrayList<>();
        for (Uri imageUri : parcel.createTypedArrayList(Uri.CREATOR)) {
            pages.add(new ScannedPage(imageUri));
        }
        return new ScanningResult(pages);
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays follow the same choice of kind, so an unknown kind yields ScanningResult arrays.
        return kind == 3 ? new ActivityResult[size] : kind == 4 ? new IntentSenderRequest[size] : new ScanningResult[size];
    }
}
