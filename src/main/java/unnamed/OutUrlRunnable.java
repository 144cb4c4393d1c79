/*
 * Runnable that passes the activity's launchIntent field to parseSendReq, reading the field when
 * the task runs.
 */
package unnamed;

import mt.webapp.MainActivity;

public class OutUrlRunnable implements Runnable {
    private final MainActivity activity;

    @Override
    public void run() {
        activity.parseSendReq(activity.launchIntent);
    }

    public OutUrlRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
