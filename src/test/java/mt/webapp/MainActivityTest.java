/*
 * Drives MainActivity's own behavior under Robolectric: the startup page and settings, config-line
 * decoding, extra WebView windows and the back key, fullscreen video, the file chooser,
 * pull-to-refresh, long press, network and night mode, and incoming intents. Each test works on
 * the activity and controller set up by AppCase and reads results from Robolectric shadows: the
 * last loaded data or URL, the last evaluated script, started activities, dialogs and toasts.
 * Where the page must receive an event, a callback name is first set on the activity (revert,
 * lasting, outurl), and only then is the event triggered.
 */
package mt.webapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.strings.StringDecoder;
import app.strings.StringTable;
import unnamed.HexCipher;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppCase {

    @Test
    public void startLoadsTheBuiltInPageAndRegistersTheBridge() {
        // The built-in page is loaded as data under the activity's base URL, not fetched over the
        // network.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web()).getLastLoadDataWithBaseURL();
        assertEquals(activity.baseUrl, page.baseUrl);
        assertEquals(StringTable.htmlMimeType(), page.mimeType);
        // Raw resource ids are looked up directly and checked only for their view type.
        assertTrue(activity.findViewById(2131296257) instanceof SwipeRefreshLayout);
        assertTrue(activity.findViewById(2131296256) instanceof RelativeLayout);
        assertSame(activity.rootLayout, activity.findViewById(2131296259));
        assertTrue(activity.findViewById(2131296260) instanceof TextView);
        // The activity itself is the JavaScript bridge object, registered under the decoded
        // interface name.
        assertSame(activity, shadowOf(web()).getJavascriptInterface(StringDecoder.getJsInterfaceName()));
        // Startup creates exactly one WebView tab.
        assertEquals(1, activity.webViews.size());
        // File pages reach no other file or origin, and secure pages load no plain-HTTP script.
        assertFalse(activity.webSettings.getAllowFileAccessFromFileURLs());
        assertFalse(activity.webSettings.getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.webSettings.getMixedContentMode());
    }

    @Test
    public void configLinesDecodeThroughPrefixBase64ShiftAndCipher() {
        String value = "https://example.test/start";
        // Builds a config line in reverse of decoding: cipher text, each byte raised by 2, Base64
        // without line breaks, then a 16-character prefix for decode to skip.
        byte[] hex = new HexCipher("").encrypt(value).getBytes();
        for (int i = 0; i < hex.length; i++) {
            // Decoding must lower every byte by the same 2 after undoing Base64.
            hex[i] += 2;
        }
        String line = "0123456789abcdef" + Base64.encodeToString(hex, Base64.NO_WRAP);
        // The two-argument decode takes the prefix length; its result goes through the
        // one-argument decode before decryption restores the original value.
        assertEquals(value, new HexCipher("").decrypt(MainActivity.decode(MainActivity.decode(line, 16))));
        // A line that is no Base64 keeps the last decoded value.
        assertEquals(MainActivity.decode(line, 16), MainActivity.decode("0123456789abcdefabcde", 16));
    }

    @Test
    public void newWindowAddsATabAndTheBackKeyClosesItThenFinishes() {
        // The chrome client is taken before any new window, since web() will later return the new
        // tab.
        WebChromeClient chrome = shadowOf(web()).getWebChromeClient();
        WebView first = web();
        // direct(true) makes a new window forward its first link to the opener instead of staying
        // as a tab.
        activity.direct(true);
        // The transport is the message payload the chrome client fills with the new WebView.
        WebView.WebViewTransport popup = first.new WebViewTransport();
        assertTrue(chrome.onCreateWindow(first, false, true, Message.obtain(new Handler(), 0, popup)));
        WebView opened = popup.getWebView();
        // The popup's client returns true, so the popup loads nothing, and the link loads in the
        // first WebView.
        assertTrue(shadowOf(opened).getWebViewClient().shouldOverrideUrlLoading(opened, "https://example.test/popup"));
        assertEquals("https://example.test/popup", shadowOf(first).getLastLoadedUrl());
        // direct(false) keeps the new window as a second tab, and web() then returns it.
        activity.direct(false);
        WebView.WebViewTransport added = first.new WebViewTransport();
        chrome.onCreateWindow(first, false, true, Message.obtain(new Handler(), 0, added));
        assertEquals(2, activity.webViews.size());
        assertSame(web(), added.getWebView());
        assertNotSame(first, web());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back first closes the newest tab and restores the opener; with one tab left, back shows
        // a toast, and only a further press finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, activity.webViews.size());
        assertSame(first, web());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closedWindowIsRemovedAndBackScriptGoesToThePage() {
        WebChromeClient chrome = shadowOf(web()).getWebChromeClient();
        activity.direct(false);
        // Opening and then closing a window through onCloseWindow leaves only the original tab.
        chrome.onCreateWindow(web(), false, true, Message.obtain(new Handler(), 0, web().new WebViewTransport()));
        shadowOf(web()).getWebChromeClient().onCloseWindow(web());
        assertEquals(1, activity.webViews.size());
        // With a back script set and one tab, back evaluates the prefixed script in the page and
        // the activity stays open.
        activity.revert("onBack()");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(StringTable.backScriptPrefix() + "onBack()", lastScript());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fullscreenVideoShowsAndHidesTheHolder() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Child count before showing, so the added holder is found at exactly that index.
        int children = decor.getChildCount();
        View video = new View(activity);
        boolean[] hidden = {false};
        // The fullscreen view goes into a holder added to the decor while the WebView is hidden;
        // back then runs the custom view callback, removes the holder and shows the WebView again.
        shadowOf(web()).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(children + 1, decor.getChildCount());
        assertSame(decor.getChildAt(children), video.getParent());
        assertEquals(View.GONE, web().getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(hidden[0]);
        assertEquals(children, decor.getChildCount());
        assertEquals(View.VISIBLE, web().getVisibility());
    }

    /** The host's part of the file chooser: the WebView provider parses the picked result. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // A cancelled pick or missing data gives null, otherwise a one-element array with the
            // picked URI.
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[]{data.getData()} : null;
        }
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void fileChooserResultReachesThePageCallback() {
        // One-element holder so the lambda can store the array the page callback receives.
        Uri[][] received = {null};
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        // Only createIntent matters here; the activity starts that intent for a result with its
        // file chooser request code.
        shadowOf(web()).getWebChromeClient().onShowFileChooser(web(), callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[0]; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });
        assertEquals(activity.fileChooserRequestAlt, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Uri picked = Uri.parse("content://files/picked.txt");
        // receiveResult delivers the result through onActivityResult, which parses it and passes
        // the URIs to the pending callback.
        shadowOf(activity).receiveResult(new Intent(Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);
    }

    @Test
    public void pullToRefreshReloadsOnlyAtTheTop() throws Exception {
        SwipeRefreshLayout refresh = activity.swipeRefresh;
        // The refresh listener is private in SwipeRefreshLayout, so reflection reads mListener to
        // trigger a refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // One refresh reloads the current WebView exactly once.
        assertEquals(1, shadowOf(web()).getReloadInvocations());
        web().scrollTo(0, 40);
        // A touch while scrolled down disables refresh so a downward drag scrolls the page; at
        // scroll 0 the next touch enables it again.
        touch();
        assertFalse(refresh.isEnabled());
        web().scrollTo(0, 0);
        touch();
        assertTrue(refresh.isEnabled());
    }

    /**
     * A single ACTION_DOWN at point (1,1), enough to make the WebView's touch handling recheck the
     * scroll position.
     */
    private void touch() {
        long now = SystemClock.uptimeMillis();
        web().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void longPressHandsTypeAndTextToThePage() {
        // With no callback name set, a long press evaluates no script.
        shadowOf(web()).getOnLongClickListener().onLongClick(web());
        assertNull(lastScript());
        activity.lasting("onHold");
        shadowOf(web()).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.test/a"));
        shadowOf(web()).getOnLongClickListener().onLongClick(web());
        String script = lastScript();
        // The script carries the callback name, a type code and the hit's extra text.
        assertTrue(script, script.contains("onHold") && script.contains("3") && script.contains("https://example.test/a"));
        shadowOf(web()).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.PHONE_TYPE, "5550100"));
        shadowOf(web()).getOnLongClickListener().onLongClick(web());
        assertTrue(lastScript().contains("6") && lastScript().contains("5550100"));
    }

    @Test
    public void networkChangeSetsTheCacheModeAndDarkModeFollowsTheSystem() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected network switches the cache mode to cache first so loaded pages stay
        // readable; a connected one restores the default.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        networkChanged();
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, activity.webSettings.getCacheMode());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        networkChanged();
        assertEquals(WebSettings.LOAD_DEFAULT, activity.webSettings.getCacheMode());

        // night() follows the system: after the +night qualifier and a configuration change it
        // reports true, and night(false) turns it off again.
        assertFalse(activity.night());
        RuntimeEnvironment.setQualifiers("+night");
        controller.configurationChange(activity.getResources().getConfiguration());
        assertTrue(activity.night());
        activity.night(false);
        assertFalse(activity.night());
    }

    // Android hands a receiver registered by the activity that activity as its context.
    private void networkChanged() {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each receiver for the connectivity action gets the intent with the activity as context,
        // as a real broadcast would deliver it.
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change)) {
            receiver.onReceive(activity, change);
        }
    }

    @Test
    public void incomingIntentsAskHandOnOrKeepTheLink() {
        Uri link = Uri.parse("https://example.test/shared");
        // A shared web link first asks; accepting loads it in the current WebView.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        click(ask, AlertDialog.BUTTON_POSITIVE);
        assertEquals(link.toString(), shadowOf(web()).getLastLoadedUrl());

        // With a link callback set, the link goes to the page as a quoted string with slashes
        // escaped as \/ and quotes as \".
        activity.outurl("onLink");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));
        assertEquals("javascript:onLink(\"https:\\/\\/example.test\\/shared\")", lastScript());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/a\"b")));
        assertEquals("javascript:onLink(\"https:\\/\\/example.test\\/a\\\"b\")", lastScript());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("myapp://open/1")));
        // A custom scheme is kept and returned by scheme() rather than loaded.
        assertEquals("myapp://open/1", activity.scheme());

        // Only this app's own shortcuts and notifications hand their action to the page.
        String before = lastScript();
        // A bare action intent not made by the app leaves the last script unchanged.
        controller.newIntent(new Intent("mt.webapp.test.PING"));
        assertEquals(before, lastScript());
        // A dynamic shortcut made by the app carries the action, and delivering its intent runs
        // the action script.
        activity.setcut("Short", "", "mt.webapp.test.PING", 3, true);
        controller.newIntent(activity.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0).getIntent());
        assertEquals(StringTable.actionScriptPrefix() + "mt.webapp.test.PING", lastScript());
    }
}
