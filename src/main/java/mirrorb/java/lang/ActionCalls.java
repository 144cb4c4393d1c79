package mirrorb.java.lang;

import android.view.MotionEvent;

/** Reads a motion event's action. */
public class ActionCalls {
    public static int getAction(MotionEvent event) {
        return event.getAction();
    }
}
