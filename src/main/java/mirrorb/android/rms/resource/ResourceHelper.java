package mirrorb.android.rms.resource;

/**
 * Guard for DialogParamsBuilder.getIconUri: returns a constant of the sign under which the guarded
 * code runs.
 */
public class ResourceHelper {
    public static int resourceState() {
        return 1;
    }
}
