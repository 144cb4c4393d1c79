/*
 * Black frame layout whose touch handler reports every event as consumed, so a touch that lands on
 * it goes no further.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import mt.webapp.MainActivity;

public class FullscreenContainer extends FrameLayout {

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public FullscreenContainer(MainActivity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
    }
}
