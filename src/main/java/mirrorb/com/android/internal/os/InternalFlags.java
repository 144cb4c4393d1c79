package mirrorb.com.android.internal.os;

/**
 * Guard for ParcelImpl's parcelable getter: returns a constant of the sign under which the guarded
 * code runs.
 */
public class InternalFlags {
    public static int value() {
        return 1;
    }
}
