package mirrorb.android.hardware.location;

/** Holds the pattern a colour name must match. */
public class LocationValues {
    public static String encodedColorFormat() {
        return "#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})";
    }
}
