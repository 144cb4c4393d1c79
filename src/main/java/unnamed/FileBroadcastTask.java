/*
 * Sends a broadcast that carries the given file as a file URI, with an action read from
 * StringDecoder, then shows a short toast using the application context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import mt.webapp.MainActivity;

import app.strings.StringDecoder;

public class FileBroadcastTask implements Runnable {
    private final MainActivity activity;
    private final File file;

    @Override
    public void run() {
        activity.sendBroadcast(new Intent(StringDecoder.getBroadcastAction(), Uri.fromFile(file)));
        Toast.makeText(activity.getApplication(), StringDecoder.getBroadcastDoneMsg(), Toast.LENGTH_SHORT).show();
    }

    public FileBroadcastTask(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
