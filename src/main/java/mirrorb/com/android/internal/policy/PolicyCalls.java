package mirrorb.com.android.internal.policy;

/**
 * Guard for FeatureButton's touch animation: returns a constant of the sign under which the guarded
 * code runs.
 */
public class PolicyCalls {
    public static int state() {
        return -1;
    }
}
