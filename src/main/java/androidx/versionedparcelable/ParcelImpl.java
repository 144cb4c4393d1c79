/*
 * Wraps a VersionedParcelable so it can travel as a Parcelable: writeToParcel and the Parcel
 * constructor each wrap the Parcel in a VersionedParcelParcel and hand off to writeParcelable or
 * readParcelable. Each of the three static helpers checks its own flag value first, so writing,
 * reading and access to the wrapped object can each be skipped or yield null.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import mirrorb.android.content.pm.PackageFlags;
import mirrorb.com.android.internal.os.InternalFlags;

import org.lsposed.hiddenapibypass.library.LibraryFlags;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelImpl implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this creator.
     */
    public static final Parcelable.Creator<ParcelImpl> CREATOR = new ParcelImplCreator();
    private final VersionedParcelable parcelable;

    public ParcelImpl(VersionedParcelable versionedParcelable) {
        this.parcelable = versionedParcelable;
    }

    protected ParcelImpl(Parcel parcel) {
        VersionedParcelParcel versionedParcel = new VersionedParcelParcel(parcel);
        // The wrapped object is null whenever LibraryFlags.value() is negative at read time.
        this.parcelable = readParcelable(versionedParcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public <T extends VersionedParcelable> T getVersionedParcel() {
        // The cast is unchecked; if T does not match the stored type, the ClassCastException
        // surfaces at the caller's assignment, and null comes back when InternalFlags.value() is
        // negative.
        return (T) parcelableOf(this);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Going through parcelableOf means a negative InternalFlags.value() passes null on to
        // writeParcelable.
        VersionedParcelable parcelable = parcelableOf(this);
        VersionedParcelParcel versionedParcel = new VersionedParcelParcel(out);
        writeParcelable(versionedParcel, parcelable);
    }

    // Writes the parcelable only while the guard value is negative.
    public static void writeParcelable(VersionedParcelParcel versionedParcel, VersionedParcelable parcelable) {
        if (PackageFlags.flag() < 0) {
            versionedParcel.writeVersionedParcelable(parcelable);
        }
    }

    // Reads the parcelable only while the guard value is not negative, else null.
    public static VersionedParcelable readParcelable(VersionedParcelParcel versionedParcel) {
        if (LibraryFlags.value() >= 0) {
            return versionedParcel.readVersionedParcelable();
        }
        return null;
    }

    // Returns the wrapped parcelable only while the guard value is not negative, else null.
    public static VersionedParcelable parcelableOf(ParcelImpl parcelImpl) {
        if (InternalFlags.value() >= 0) {
            return parcelImpl.parcelable;
        }
        return null;
    }
}
