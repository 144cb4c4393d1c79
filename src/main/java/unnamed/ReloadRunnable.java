/*
 * Runnable that calls activity.szbsx() when run, the same call ColorRunnable makes.
 */
package unnamed;

import mt.webapp.MainActivity;

public class ReloadRunnable implements Runnable {
    private final MainActivity activity;

    @Override
    public void run() {
        activity.szbsx();
    }

    public ReloadRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
