/*
 * Creates the app's WebView and ties it to the activity. The settings object is stored on
 * activity.webSettings and configured, and the view gets a JavaScript bridge plus long-click,
 * page, chrome, download and touch handlers. Each handler gets this setup and reaches the activity
 * through getActivity, and setWebView lets other code replace the view held here.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import mt.webapp.MainActivity;

import app.strings.StringDecoder;

public class WebViewSetup {
    private final MainActivity activity;
    WebView webView;
    private Context context;

    public WebViewSetup(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        // init runs inside the constructor, so getWebView returns a configured view as soon as
        // construction ends.
        init();
    }

    private void init() {
        webView = new WebView(context);
        activity.webSettings = webView.getSettings();
        // szweb runs after webSettings is assigned, so it can use that field. It also runs before
        // the settings below, so any of those that it sets as well are overwritten.
        activity.szweb();
        activity.webSettings.setJavaScriptEnabled(true);
        activity.webSettings.setJavaScriptEnabled(true);
        activity.webSettings.setAppCacheEnabled(true);
        activity.webSettings.setDatabaseEnabled(true);
        activity.webSettings.setAllowFileAccess(true);
        activity.webSettings.setAllowContentAccess(true);
        activity.webSettings.setSupportMultipleWindows(true);
        activity.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        activity.webSettings.setLoadsImagesAutomatically(true);
        activity.webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Script from file URLs may not read other files or other origins, even though plain file
        // access is allowed above.
        activity.webSettings.setAllowFileAccessFromFileURLs(false);
        activity.webSettings.setAllowUniversalAccessFromFileURLs(false);
        activity.webSettings.setDefaultTextEncodingName(StringDecoder.getDefaultEncoding());
        activity.webSettings.setBuiltInZoomControls(true);
        activity.webSettings.setSupportZoom(true);
        activity.webSettings.setGeolocationEnabled(true);
        activity.webSettings.setDisplayZoomControls(false);
        activity.webSettings.setMediaPlaybackRequiresUserGesture(true);
        activity.webSettings.setBlockNetworkImage(false);
        activity.webSettings.setUseWideViewPort(true);
        activity.webSettings.setLoadWithOverviewMode(true);
        activity.webSettings.setSavePassword(true);
        activity.webSettings.setSaveFormData(true);
        activity.webSettings.setDomStorageEnabled(true);
        activity.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        WebView.setWebContentsDebuggingEnabled(false);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Exposes the activity's JavascriptInterface methods to pages in this view under a name
        // from StringDecoder.
        webView.addJavascriptInterface(activity, StringDecoder.getJsInterfaceName());

        activity.webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The user agent is replaced only when metaExtra is set; otherwise the WebView default
        // stays.
        if (activity.metaExtra != null) {
            activity.webSettings.setUserAgentString(activity.metaExtra.toString());
        }


        webView.setOnLongClickListener(new LongClickListener(this));

        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new WebChromeHandler(this));
        webView.setDownloadListener(new DownloadHandler(this));

        webView.setOnTouchListener(new TouchHandler(this));
    }

    public WebView getWebView() {
        return webView;
    }

    static MainActivity getActivity(WebViewSetup setup) {
        return setup.activity;
    }

    /**
     * Only the reference held here changes; the listeners set in init stay on the old view.
     */
    static void setWebView(WebViewSetup setup, WebView webView) {
        setup.webView = webView;
    }
}
