package android.arch.lifecycle.stringutil;

/**
 * Guard for FeatureButton's fixed size: returns a constant of the sign under which the guarded code
 * runs.
 */
public class _u6e4u6e6u6e4u6e3 {
    public static int ۥۧۤۤ() {
        return -1;
    }
}
