/*
 * Sets or clears window flag bit 1024 according to mode, then calls activity.xsg() in both cases.
 */
package unnamed;

import mt.webapp.MainActivity;

public class EntireRunnable implements Runnable {
    private final MainActivity activity;
    private final boolean mode;

    @Override
    public void run() {
        if (mode) {
            // Passing 1024 as both the value and the mask changes only that bit and leaves the
            // other window flags as they were.
            activity.getWindow().setFlags(1024, 1024);
        } else {
            activity.getWindow().clearFlags(1024);
        }
        activity.xsg();
    }

    public EntireRunnable(MainActivity activity, boolean mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
