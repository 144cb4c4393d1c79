package mirrorb.android.app.usage;

/**
 * Guard for FeatureButton.getColorName: returns a constant of the sign under which the guarded code
 * runs.
 */
public class UsageCalls {
    public static int state() {
        return 1;
    }
}
