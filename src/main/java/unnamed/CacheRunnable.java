/*
 * Clears the cache of whichever WebView is current when the task runs; the true argument also
 * removes files cached on disk.
 */
package unnamed;

import mt.webapp.MainActivity;

public class CacheRunnable implements Runnable {
    private final MainActivity activity;

    @Override
    public void run() {
        activity.currentWebView.clearCache(true);
    }

    public CacheRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
