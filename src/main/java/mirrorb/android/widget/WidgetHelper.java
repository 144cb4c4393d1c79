package mirrorb.android.widget;

/**
 * Guard for DialogParamsBuilder.getMessage and isCancelable: returns a constant of the sign under
 * which the guarded code runs.
 */
public class WidgetHelper {
    public static int selector() {
        return -1;
    }
}
