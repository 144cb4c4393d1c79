/*
 * Stores mode in activity.refreshEnabled and applies it to swipeRefresh; TouchHandler checks that
 * flag, so false keeps pull-to-refresh off during touches.
 */
package unnamed;

import mt.webapp.MainActivity;

public class RenewRunnable implements Runnable {
    private final MainActivity activity;
    private final boolean mode;

    @Override
    public void run() {
        activity.refreshEnabled = mode;
        activity.swipeRefresh.setEnabled(mode);
    }

    public RenewRunnable(MainActivity activity, boolean mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
