package android.arch;

/**
 * Guard for DialogParamsBuilder.getTheme: returns a constant of the sign under which the guarded
 * code runs.
 */
public class ArchFlags {
    public static int value() {
        return 1;
    }
}
