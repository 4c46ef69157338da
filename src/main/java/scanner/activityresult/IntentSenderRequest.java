/*
 * Parcelable request bundling an IntentSender, an optional fill-in Intent and a flag mask with its
 * values. writeToParcel writes them in that field order; writeParcelable records nulls itself, so
 * either object may be null.
 */
package scanner.activityresult;

import parcelables.TypedCreator;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {

	public static final Parcelable.Creator<IntentSenderRequest>
			CREATOR = new TypedCreator(4);
	public final IntentSender intentSender;
	public final Intent fillInIntent;
	public final int flagsMask;
	public final int flagsValues;

	public IntentSenderRequest(
			IntentSender intentSender,
			Intent intent, int flagsMask, int flagsValues) {
		this.intentSender = intentSender;
		this.fillInIntent = intent;
		this.flagsMask = flagsMask;
		this.flagsValues = flagsValues;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(this.intentSender, flags);
		parcel.writeParcelable(this.fillInIntent, flags);
		parcel.writeInt(this.flagsMask);
		parcel.writeInt(this.flagsValues);
	}
}
