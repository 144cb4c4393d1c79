package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import mirrorb.android.content.pm.PackageFlags;
import mirrorb.com.android.internal.os.InternalFlags;

import org.lsposed.hiddenapibypass.library._u6dfu6e0u6e8u6e5u6e8;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelImpl implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelImpl> CREATOR = new _u317u316();
    private final VersionedParcelable _̗̖̗̗̙̖̗;

    public ParcelImpl(VersionedParcelable versionedParcelable) {
        this._̗̖̗̗̙̖̗ = versionedParcelable;
    }

    /**
     * Reading wraps the parcel in the same VersionedParcelParcel type that writeToParcel uses, so
     * both sides share one layout. The field ends up null when the read guard is negative.
     */
    protected ParcelImpl(Parcel parcel) {
        VersionedParcelParcel versionedParcel = new VersionedParcelParcel(parcel);
        VersionedParcelable versionedParcelable = _۟ۥۢۦۣ(versionedParcel);
        this._̗̖̗̗̙̖̗ = versionedParcelable;
    }

    @Override
    public int describeContents() {
        // Zero means the contents carry no file descriptors.
        return 0;
    }

    /**
     * The cast is unchecked. A T that does not match the stored type fails with ClassCastException
     * where the caller assigns the result.
     */
    public <T extends VersionedParcelable> T _̗̖̙̖̙̙() {
        return (T) _۟ۦۣۨۨ(this);
    }

    public <T extends VersionedParcelable> T getVersionedParcel() {
        return _̗̖̙̖̙̙();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        VersionedParcelable parcelable = _۟ۦۣۨۨ(this);
        VersionedParcelParcel versionedParcel = new VersionedParcelParcel(out);
        _۟۟ۢۨۡ(versionedParcel, parcelable);
    }

    // Writes the parcelable only while the guard value is negative.
    public static void _۟۟ۢۨۡ(Object versionedParcel, Object parcelable) {
        if (PackageFlags.flag() < 0) {
            ((VersionedParcelParcel) versionedParcel).writeVersionedParcelable((VersionedParcelable) parcelable);
        }
    }

    // Reads the parcelable only while the guard value is not negative, else null.
    public static VersionedParcelable _۟ۥۢۦۣ(Object versionedParcel) {
        if (_u6dfu6e0u6e8u6e5u6e8._۟ۡۢۨ() >= 0) {
            return ((VersionedParcelParcel) versionedParcel).readVersionedParcelable();
        }
        return null;
    }

    // Returns the wrapped parcelable only while the guard value is not negative, else null.
    public static VersionedParcelable _۟ۦۣۨۨ(Object parcelImpl) {
        if (InternalFlags.value() >= 0) {
            return ((ParcelImpl) parcelImpl)._̗̖̗̗̙̖̗;
        }
        return null;
    }
}
