/*
 * Divides an integer value by 255 to get the window's screenBrightness and applies it to the
 * activity window.
 */
package unnamed;

import android.view.WindowManager;

import mt.webapp.MainActivity;

public class LightRunnable implements Runnable {
    private final MainActivity activity;
    private final int value;

    @Override
    public void run() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The float division turns the value into a fraction: 51 gives 0.2, and 255 gives 1.0.
        params.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(params);
    }

    public LightRunnable(MainActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }
}
