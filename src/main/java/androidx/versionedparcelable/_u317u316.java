package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** ParcelImpl's CREATOR: rebuilds a ParcelImpl from a Parcel. */
class _u317u316 implements Parcelable.Creator<ParcelImpl> {
    @Override
    public ParcelImpl createFromParcel(Parcel parcel) {
        return new ParcelImpl(parcel);
    }

    @Override
    public ParcelImpl[] newArray(int size) {
        return new ParcelImpl[size];
    }
}
