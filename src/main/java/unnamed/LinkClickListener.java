/*
 * Dialog button handler that loads the stored Uri, as a string, into the WebView that is current
 * when the button is pressed, not the one current at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import mt.webapp.MainActivity;

public class LinkClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final Uri uri;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.currentWebView.loadUrl(uri.toString());
    }

    public LinkClickListener(MainActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
}
