/*
 * Lets pull-to-refresh start only when the touched view is scrolled to the top, and only while
 * refreshEnabled is set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchHandler implements View.OnTouchListener {
    private final WebViewSetup setup;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (WebViewSetup.getActivity(setup).refreshEnabled) {
            WebViewSetup.getActivity(setup).swipeRefresh.setEnabled(v.getScrollY() == 0);
        }
        // Returning false leaves the event unconsumed, so the view still scrolls and handles it.
        return false;
    }

    TouchHandler(WebViewSetup setup) {
        this.setup = setup;
    }
}
