package android.arch.lifecycle.stringutil;

/**
 * Guard for FeatureButton's fixed size: returns a constant of the sign under which the guarded code
 * runs.
 */
public class StringUtilFlags {
    public static int value() {
        return -1;
    }
}
