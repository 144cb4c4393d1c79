/*
 * Clears the back and forward history of the WebView the activity holds as current when the task
 * runs.
 */
package unnamed;

import mt.webapp.MainActivity;

public class RecordRunnable implements Runnable {
    private final MainActivity activity;

    @Override
    public void run() {
        activity.currentWebView.clearHistory();
    }

    public RecordRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
