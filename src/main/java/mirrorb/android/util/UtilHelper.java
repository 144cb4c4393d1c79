package mirrorb.android.util;

/**
 * Guard for DialogParamsBuilder.getPrimaryText: returns a constant of the sign under which the
 * guarded code runs.
 */
public class UtilHelper {
    public static int stateValue() {
        return 1;
    }
}
