/*
 * Client for a temporary popup WebView that sends every URL the popup is asked to load to the
 * opener view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PopupViewClient extends WebViewClient {
    private final WebView opener;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        opener.loadUrl(url);
        // Returning true keeps the popup itself from loading the URL.
        return true;
    }

    PopupViewClient(WebView opener) {
        this.opener = opener;
    }
}
