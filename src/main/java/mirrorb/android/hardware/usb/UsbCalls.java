package mirrorb.android.hardware.usb;

/** Holds the text colour. */
public class UsbCalls {
    public static String encodedTextColor() {
        return "#FFFFFF";
    }
}
