package mirrorb.android.view.accessibility;

/**
 * Guard for DialogParamsBuilder.getSecondaryText: returns a constant of the sign under which the
 * guarded code runs.
 */
public class AccessibilityHelper {
    public static int getPsData() {
        return -1;
    }
}
