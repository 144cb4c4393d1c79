/*
 * Shows one short toast whose text comes from StringDecoder, using the application context.
 */
package unnamed;

import android.widget.Toast;

import mt.webapp.MainActivity;

import app.strings.StringDecoder;

public class ToastTask implements Runnable {
    private final MainActivity activity;

    @Override
    public void run() {
        Toast.makeText(activity.getApplication(), StringDecoder.getToastText(), Toast.LENGTH_SHORT).show();
    }

    public ToastTask(MainActivity activity) {
        this.activity = activity;
    }
}
