package mirrorb.oem;

/**
 * Guard for FeatureButton's touch listener: returns a constant of the sign under which the guarded
 * code runs.
 */
public class OemCalls {
    public static int state() {
        return 1;
    }
}
