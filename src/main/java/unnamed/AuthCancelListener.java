/*
 * Dialog button handler that, when pressed, stops whatever the WebView it was built with is
 * loading.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebView;

class AuthCancelListener implements DialogInterface.OnClickListener {
    private final WebView view;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        view.stopLoading();
    }

    AuthCancelListener(BrowserWebViewClient client, WebView view) {
        this.view = view;
    }
}
