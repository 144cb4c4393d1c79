package mirrorb.android.hardware.usb;

/**
 * Guard for DialogParamsBuilder.getActivity (returns a constant of the sign under which it runs)
 * and the builder's empty fallback text.
 */
public class UsbHelper {
    public static int getDdData() {
        return 1;
    }

    public static String fallbackText() {
        return "";
    }
}
