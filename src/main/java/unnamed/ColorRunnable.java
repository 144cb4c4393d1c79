/*
 * Wraps a call to activity.szbsx() in a Runnable, so the call runs on whichever thread executes
 * the task.
 */
package unnamed;

import mt.webapp.MainActivity;

public class ColorRunnable implements Runnable {
    private final MainActivity activity;

    @Override
    public void run() {
        activity.szbsx();
    }

    public ColorRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
