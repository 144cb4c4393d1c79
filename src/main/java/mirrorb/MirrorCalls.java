package mirrorb;

import android.widget.TextView;

/** Sets a text view's gravity. */
public class MirrorCalls {
    public static void setGravity(TextView view, int gravity) {
        view.setGravity(gravity);
    }
}
