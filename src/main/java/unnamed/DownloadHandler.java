/*
 * Sorts WebView download requests by URL kind: blob and data URLs go to activity methods, and any
 * other URL is recorded here and passed to a SizeFetcher on a new thread.
 */
package unnamed;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

class DownloadHandler implements DownloadListener {
    private final WebViewSetup setup;
    String url;
    String size;
    String fileName;
    long downloadId;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url.startsWith("blob:")) {
            WebViewSetup.getActivity(setup).blob(url);
        } else if (URLUtil.isDataUrl(url)) {
            WebViewSetup.getActivity(setup).daba(url);
        } else {
            // url and fileName are set before start(), so the new thread sees them; size and
            // downloadId are not set in this class.
            this.url = url;
            fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            new Thread(new SizeFetcher(this)).start();
        }
    }

    DownloadHandler(WebViewSetup setup) {
        this.setup = setup;
    }

    /**
     * Static accessor that gives other classes in the package the private setup field.
     */
    static WebViewSetup webSetup(DownloadHandler handler) {
        return handler.setup;
    }
}
