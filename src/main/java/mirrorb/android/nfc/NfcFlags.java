package mirrorb.android.nfc;

/**
 * Guard for the field buffer's inner stream: returns a constant of the sign under which the guarded
 * code runs.
 */
public class NfcFlags {
    public static int value() {
        return 1;
    }
}
