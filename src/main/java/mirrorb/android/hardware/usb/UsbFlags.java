package mirrorb.android.hardware.usb;

/**
 * Guard for the field buffer's outer stream: returns a constant of the sign under which the guarded
 * code runs.
 */
public class UsbFlags {
    public static int flag() {
        return 1;
    }
}
