/*
 * Parcelable pair of an activity result code and an optional Intent. writeToParcel writes the
 * code, then a 0 or 1 presence marker, then the Intent only when present, so whatever reads it
 * back through CREATOR must follow that same order.
 */
package scanner.activityresult;

import parcelables.TypedCreator;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

  public static final Parcelable.Creator<ActivityResult> CREATOR =
      new TypedCreator(3);
  public final int resultCode;
  public final Intent data;

  public ActivityResult(Intent intent, int resultCode) {
    this.resultCode = resultCode;
    this.data = intent;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
    int code = this.resultCode;
    // RESULT_OK and RESULT_CANCELED print by name. Any other code prints as its number.
    sb.append(code != Activity.RESULT_OK ? code != Activity.RESULT_CANCELED ? String.valueOf(code) : "RESULT_CANCELED" : "RESULT_OK");
    sb.append(", data=");
    sb.append(this.data);
    sb.append('}');
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.resultCode);
    Intent intent = this.data;
    // The marker lets the reading side tell a null Intent apart from one whose parcel data
    // follows.
    parcel.writeInt(intent == null ? 0 : 1);
    if (intent != null) {
      intent.writeToParcel(parcel, flags);
    }
  }
}
