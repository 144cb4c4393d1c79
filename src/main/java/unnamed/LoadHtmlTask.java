/*
 * Loads the HTML and base URL captured at construction into the activity's current WebView. The
 * MIME type and encoding come from StringDecoder, and no history URL is given.
 */
package unnamed;

import mt.webapp.MainActivity;

import app.strings.StringDecoder;

public class LoadHtmlTask implements Runnable {
    private final MainActivity activity;
    private final String baseUrl;
    private final String htmlData;

    @Override
    public void run() {
        activity.currentWebView.loadDataWithBaseURL(baseUrl, htmlData, StringDecoder.getHtmlMimeType(), StringDecoder.getHtmlEncoding(), null);
    }

    public LoadHtmlTask(MainActivity activity, String baseUrl, String htmlData) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.htmlData = htmlData;
    }
}
