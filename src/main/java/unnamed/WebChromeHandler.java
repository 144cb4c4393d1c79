/*
 * Chrome client for one WebView that passes page events to the MainActivity it reaches through
 * WebViewSetup.getActivity. The file chooser and new-window paths read and replace activity fields
 * such as fileCallbacks, webViews and currentWebView.
 */
package unnamed;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import mt.webapp.MainActivity;

class WebChromeHandler extends WebChromeClient {
    private final WebViewSetup setup;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        WebViewSetup.getActivity(setup).showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        WebViewSetup.getActivity(setup).hideCustomView();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        MainActivity activity = WebViewSetup.getActivity(setup);
        // A callback still waiting from an earlier request is answered with null first, so that
        // request ends before the new callback replaces it.
        if (activity.fileCallbacks != null) {
            activity.fileCallbacks.onReceiveValue(null);
        }
        activity.fileCallbacks = callback;
        activity.startActivityForResult(params.createIntent(), activity.fileChooserRequestAlt);
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        MainActivity activity = WebViewSetup.getActivity(setup);
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        // In directMode the new window is a throwaway WebView whose client sends its navigations
        // back to the opening view. Otherwise a tab is added at the end of webViews, and
        // currentWebView, read after addWebView, is handed over.
        if (activity.directMode) {
            WebView popup = new WebView(activity);
            popup.setWebViewClient(new PopupViewClient(view));
            transport.setWebView(popup);
        } else {
            activity.addWebView(activity.webViews.size());
            transport.setWebView(activity.currentWebView);
        }
        // The message must be sent for the WebView to attach the new window; returning true
        // reports that a window was supplied.
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        WebViewSetup.getActivity(setup).closeSingleLabel(WebViewSetup.getActivity(setup).webViews.indexOf(setup));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The spinner shows only while circleFlag is on and loading is unfinished, so progress 40
        // shows it and progress 100 hides it.
        WebViewSetup.getActivity(setup).swipeRefresh.setRefreshing(WebViewSetup.getActivity(setup).circleFlag && newProgress < 100);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants location access to the origin without retaining the grant, so the prompt appears
        // again next time.
        callback.invoke(origin, true, false);
    }

    WebChromeHandler(WebViewSetup setup) {
        this.setup = setup;
    }
}
