/*
 * Adds or clears the keep-screen-on flag on the activity window according to on, so the display
 * stays awake while the flag is set and the window is visible.
 */
package unnamed;

import android.view.WindowManager;

import mt.webapp.MainActivity;

public class ShineRunnable implements Runnable {
    private final MainActivity activity;
    private final boolean on;

    @Override
    public void run() {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public ShineRunnable(MainActivity activity, boolean on) {
        this.activity = activity;
        this.on = on;
    }
}
