package mirrorb.android.content.pm;

/**
 * Guard for ParcelImpl's write: returns a constant of the sign under which the guarded code runs.
 */
public class PackageFlags {
    public static int flag() {
        return -1;
    }
}
