package mirrorb.android.hardware.location;

import android.widget.TextView;

/** Sets a text view's text colour. */
public class LocationCalls {
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
