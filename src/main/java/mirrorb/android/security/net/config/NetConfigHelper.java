package mirrorb.android.security.net.config;

/**
 * Guard for DialogParamsBuilder.getTag: returns a constant of the sign under which the guarded code
 * runs.
 */
public class NetConfigHelper {
    public static int getNsData() {
        return 1;
    }
}
