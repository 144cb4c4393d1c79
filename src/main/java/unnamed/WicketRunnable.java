/*
 * Copies the given text to the system clipboard as a plain-text clip when run, replacing the clip
 * that was there.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import mt.webapp.MainActivity;

public class WicketRunnable implements Runnable {
    private final MainActivity activity;
    private final String text;

    @Override
    public void run() {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    public WicketRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }
}
