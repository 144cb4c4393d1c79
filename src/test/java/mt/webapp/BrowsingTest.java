/*
 * Exercises the app's WebViewClient and WebView download listener under Robolectric by calling
 * their callbacks directly on the activity's current WebView. Each test checks the responses,
 * evaluated scripts, dialogs, popups, broadcasts and started activities that follow. A local HTTP
 * server is started before each test and stopped after it. The activity's setters (shield, script,
 * error, forbid, unfold, hidden) are called before the callback they configure, since they shape
 * what that callback does.
 */
package mt.webapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest extends AppCase {
    /**
     * Recreated for each test on a fresh port, so base is rebuilt in every setup.
     */
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 asks the system for any free port and backlog 0 takes the default, so runs never
        // clash over a fixed port; the real port is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same 2048-byte body with a matching length header; the tests
            // only count these bytes, never read them.
            byte[] body = new byte[2048];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // base ends with a slash so file names such as report.bin can be appended directly.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // Delay 0 closes the listener at once instead of waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Looked up on each call rather than cached, because the client is whatever the activity
     * installed on the WebView that web() currently returns.
     */
    private WebViewClient client() {
        return shadowOf(web()).getWebViewClient();
    }

    /**
     * A minimal subresource request: only the URL matters to the interception checks, so it is
     * never the main frame, never a redirect and has no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void blockRulesAnswerMatchedRequests() throws Exception {
        // With no rule set nothing is intercepted, and null tells the WebView to load the resource
        // normally.
        assertNull(client().shouldInterceptRequest(web(), request("https://ads.test/banner.js")));
        // A rule is the host plus the table's rule terminator; a match yields a response whose
        // data stream is null, so the resource arrives empty.
        activity.shield("ads.test" + StringTable.adRuleEnd());
        WebResourceResponse blocked = client().shouldInterceptRequest(web(), request("https://ads.test/banner.js"));
        assertNull(blocked.getData());
        // A host that no rule names still passes through untouched.
        assertNull(client().shouldInterceptRequest(web(), request("https://site.test/page.js")));

        // The host, terminator, domain marker and a target form a rule that replaces rather than
        // blocks; the target is the local server address with any marker text stripped, so the
        // marker appears only once in the rule.
        activity.shield("track.test" + StringTable.adRuleEnd() + StringTable.adDomainMarker() + base.replace(StringTable.adDomainMarker(), ""));
        WebResourceResponse replaced = client().shouldInterceptRequest(web(), request("https://track.test/t.js"));
        // 2048 is the local server's body length, which shows the replacement content was fetched
        // from the target.
        assertEquals(2048, replaced.getData().readAllBytes().length);
    }

    @Test
    public void pageStartAndErrorScriptsAndSslErrors() {
        // The page-start script is evaluated when any page starts; only the ending is checked, so
        // a prefix added by the activity is allowed.
        activity.script("init()");
        client().onPageStarted(web(), "https://site.test/", null);
        assertTrue(lastScript().endsWith("init()"));
        activity.error("failed()");
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the error script set just before is what gets
        // evaluated.
        client().onReceivedError(web(), -2, "down", "https://site.test/");
        assertTrue(lastScript().endsWith("failed()"));
        // One-element array so the anonymous handler can record the call from inside its method.
        boolean[] cancelled = {false};
        // A null SslError is passed because only the handler matters here: the client must cancel
        // the load rather than proceed past the certificate error.
        client().onReceivedSslError(web(), new SslErrorHandler() {
            @Override public void cancel() { cancelled[0] = true; }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void authDialogProceedsWithTheTypedPair() {
        // Filled only if the dialog calls proceed; otherwise it stays null and the final assertion
        // fails.
        String[] answer = new String[2];
        client().onReceivedHttpAuthRequest(web(), new HttpAuthHandler() {
            @Override public void proceed(String user, String password) {
                answer[0] = user;
                answer[1] = password;
            }
        }, "site.test", "realm");
        // The auth dialog's custom view is a LinearLayout with the user field first and the
        // password field second; the positive button passes both to proceed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText("ann");
        ((EditText) fields.getChildAt(1)).setText("secret");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"ann", "secret"}, answer);
    }

    @Test
    public void nonWebLinksArePromptedOrLaunched() {
        // A non-web scheme that only another installed package can open.
        String link = "market://details?id=com.other.app";
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.other.app";
        info.activityInfo.name = "com.other.app.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.other.app";
        // Both a resolver for this exact VIEW intent and the installed package are needed, so the
        // link is seen as openable by another app.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        other.applicationInfo = info.activityInfo.applicationInfo;
        shadowOf(activity.getPackageManager()).installPackage(other);

        // true means the WebView must not load the link itself; instead a popup asks whether to
        // open the other app.
        assertTrue(client().shouldOverrideUrlLoading(web(), link));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping the open button starts the VIEW intent for the link and dismisses the popup.
        popup.getContentView().findViewById(R.id.open_app).performClick();
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());

        client().shouldOverrideUrlLoading(web(), link);
        PopupWindow unanswered = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Running the main looper five seconds ahead lets the unanswered popup dismiss itself, and
        // nothing is launched.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(unanswered.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // forbid(false) launches the link at once with no popup; unfold(false) then stops such
        // links from launching at all, and a plain web link returns false so the WebView loads it.
        activity.forbid(false);
        client().shouldOverrideUrlLoading(web(), link);
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.unfold(false);
        client().shouldOverrideUrlLoading(web(), link);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(client().shouldOverrideUrlLoading(web(), "https://site.test/"));
    }

    @Test
    public void launchLinkIsDeliveredWhenTheFirstPageFinishes() {
        // Relaunching with a shared link shows no dialog until the first page has finished.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.test/shared")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first finished page brings up the ask dialog; accepting loads the shared link.
        client().onPageFinished(web(), "https://site.test/");
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://site.test/shared", shadowOf(web()).getLastLoadedUrl());
        // reset clears Robolectric's latest dialog, so the next null check shows the link is
        // offered only once.
        ShadowAlertDialog.reset();
        client().onPageFinished(web(), "https://site.test/shared");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dataAndBlobDownloadsAreSavedOrHandedToThePage() throws Exception {
        // A data URL is decoded in the app, written to the public Downloads folder and announced
        // with a media scanner broadcast for that exact file.
        shadowOf(web()).getDownloadListener().onDownloadStart("data:text/plain;base64,aGVsbG8=", "", "", "text/plain", 5);
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertEquals("hello", new String(Files.readAllBytes(saved[0].toPath())));
        // Index 0 relies on the scan being the first broadcast sent in this test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        // A blob URL exists only inside the page, so the listener evaluates a script built from
        // the table prefix that carries the blob URL back into the page.
        shadowOf(web()).getDownloadListener().onDownloadStart("blob:https://site.test/1", "", "", "", 0);
        assertTrue(lastScript().startsWith(StringTable.blobScriptPrefix()) && lastScript().contains("blob:https://site.test/1"));
    }

    @Test
    public void httpDownloadIsSizedConfirmedAndEnqueued() throws Exception {
        activity.hidden(true);
        // The HTTP download points at the local server; the dialog appears only after background
        // work, so the test has to poll for it.
        shadowOf(web()).getDownloadListener().onDownloadStart(base + "report.bin", "", "", "application/octet-stream", 2048);
        AlertDialog confirm = null;
        // Up to 100 rounds of 50 ms, about five seconds, draining the main looper each round so a
        // dialog posted from another thread gets shown.
        for (int i = 0; i < 100 && confirm == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            confirm = ShadowAlertDialog.getLatestAlertDialog();
        }
        // The confirm message names the file taken from the URL path.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("report.bin"));
        click(confirm, AlertDialog.BUTTON_POSITIVE);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Accepting the dialog enqueues exactly one DownloadManager request.
        assertEquals(1, shadowOf(manager).getRequestCount());
    }
}
