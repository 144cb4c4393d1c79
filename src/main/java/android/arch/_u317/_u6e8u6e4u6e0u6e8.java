package android.arch._u317;

/**
 * Guard for DialogParamsBuilder.getTheme: returns a constant of the sign under which the guarded
 * code runs.
 */
public class _u6e8u6e4u6e0u6e8 {
    public static int _۟ۧۡۥۨ() {
        return 1;
    }
}
