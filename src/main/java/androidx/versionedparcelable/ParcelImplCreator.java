/*
 * Parcelable creator for ParcelImpl: each call builds a new instance from the given parcel, and
 * newArray returns an all-null array of the requested length.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** ParcelImpl's CREATOR: rebuilds a ParcelImpl from a Parcel. */
class ParcelImplCreator implements Parcelable.Creator<ParcelImpl> {
    @Override
    public ParcelImpl createFromParcel(Parcel parcel) {
        return new ParcelImpl(parcel);
    }

    @Override
    public ParcelImpl[] newArray(int size) {
        return new ParcelImpl[size];
    }
}
