/*
 * Applies a fixed set of system UI visibility flags to the decor view again each time the
 * visibility changes, so a change such as the bars reappearing is undone.
 */
package unnamed;

import android.view.View;

import mt.webapp.MainActivity;

public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    private final View decorView;
    private final int flags;

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        decorView.setSystemUiVisibility(flags);
    }

    public SystemUiListener(MainActivity activity, View decorView, int flags) {
        this.decorView = decorView;
        this.flags = flags;
    }
}
