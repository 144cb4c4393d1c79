/*
 * Turns WebView remote debugging on or off when run; the setting is static, so it covers every
 * WebView in the app process.
 */
package unnamed;

import android.webkit.WebView;

import mt.webapp.MainActivity;

public class DebugRunnable implements Runnable {
    private final boolean enabled;

    @Override
    public void run() {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public DebugRunnable(MainActivity activity, boolean enabled) {
        this.enabled = enabled;
    }
}
