package mirrorb.java.lang;

/**
 * Guard for the input buffer's size: returns a constant of the sign under which the guarded code
 * runs.
 */
public class LangFlags {
    public static int value() {
        return 1;
    }
}
