/*
 * Handles WebView events for a MainActivity taken from a WebViewSetup. Each page start and load
 * error runs script text built from decoded string pieces and activity fields, and a finished page
 * may send a pending request before yssz is called. Each intercepted request is checked with webad
 * against its URL and host; a match gets a response streamed from a remote URL, opened from
 * assets, or left empty. Links outside four direct-load prefixes become intents, which
 * showLaunchPrompt launches through launchIntent or offers in a popup, depending on the activity's
 * unfolded and forbidFlag fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import app.resources.strings.StringDecoder;
import mt.webapp.MainActivity;
import mt.webapp.R;

/**
 * WebViewClient that injects page scripts, replaces blocked requests and hands non-web links
 * to other apps.
 */
class BrowserWebViewClient extends WebViewClient {

    /**
     * Supplies the script, blocking and launch settings, and its currentWebView receives every
     * evaluated script; set once in the constructor.
     */
    private final MainActivity activity;
    /**
     * Picks startActivityIfNeeded over startActivity in launchIntent. It is true for links parsed
     * as intent URIs and false for other external links. A popup's open button reads it only when
     * clicked, so a later link can change it before then.
     */
    private boolean startIfNeeded;
    /**
     * Decoded prefix plus the target app's label, rebuilt for each popup; empty until the first
     * one.
     */
    private String appLabel;


    BrowserWebViewClient(WebViewSetup activity) {
        // The MainActivity comes from WebViewSetup's static accessor, not from the passed object
        // itself.
        this.activity = WebViewSetup.getActivity(activity);
        this.appLabel = "";
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Runs only when secondConfig is set. The script goes to activity.currentWebView, which
        // need not be the view argument.
        if (this.activity.secondConfig != null) {
            this.activity.currentWebView.evaluateJavascript(StringDecoder.getPageStartScriptPrefix() + this.activity.secondConfig, null);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // With no custom errorScript, a default script interleaves decoded separators with
        // scriptPrefix, pageExtra, pageSuffix and pageAppendix in that order; otherwise
        // errorScript follows a decoded prefix. Results are ignored because the callback is null.
        if (TextUtils.isEmpty(this.activity.errorScript)) {
            this.activity.currentWebView.evaluateJavascript(StringDecoder.getDefaultErrorScriptHead() + this.activity.scriptPrefix + StringDecoder.getErrorScriptSeparatorA() +
                    this.activity.pageExtra + StringDecoder.getErrorScriptSeparatorB() + this.activity.pageSuffix + StringDecoder.getErrorScriptSeparatorC() + this.activity.pageAppendix +
                    StringDecoder.getDefaultErrorScriptTail(), null);
        } else {
            this.activity.currentWebView.evaluateJavascript(StringDecoder.getErrorScriptPrefix() + this.activity.errorScript, null);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
        // With a null view no dialog appears, and the handler is neither proceeded nor cancelled
        // here.
        if (view != null) {
            final EditText usernameBox = new EditText(this.activity);
            usernameBox.setHint(StringDecoder.getUsernameHint());
            usernameBox.setLines(1);
            usernameBox.setInputType(InputType.TYPE_CLASS_TEXT);

            final EditText passwordBox = new EditText(this.activity);

            passwordBox.setHint(StringDecoder.getPasswordHint());
            passwordBox.setLines(1);
            // The password variation only takes effect when combined with TYPE_CLASS_TEXT.
            passwordBox.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

            LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout inputFields = new LinearLayout(this.activity);
            inputFields.setOrientation(LinearLayout.VERTICAL);

            usernameBox.setLayoutParams(_params);
            passwordBox.setLayoutParams(_params);
            // Both boxes hold this same params object, so margins set after assignment still apply
            // to both: 40 pixels left and right.
            _params.setMargins(40, 0, 40, 0);

            inputFields.addView(usernameBox);
            inputFields.addView(passwordBox);

            // Not cancelable, so the dialog closes only through a button. AuthSubmitListener gets
            // the handler and both boxes; AuthCancelListener gets the view.
            new AlertDialog.Builder(this.activity).setTitle(StringDecoder.getAuthDialogTitle()).setView(inputFields)
                    .setCancelable(false)
                    .setPositiveButton(StringDecoder.getPositiveLabel(), new AuthSubmitListener(this, handler, usernameBox,
                            passwordBox))
                    .setNegativeButton(StringDecoder.getNegativeLabel(), new AuthCancelListener(this, view)).create()
                    .show();

            // tqsrf is given the username box after the dialog is already showing.
            this.activity.tqsrf(usernameBox);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Requests matched by webad are answered with the configured replacement, or with an empty response.
        String url = request.getUrl().toString();
        // Stays null when the URL cannot be parsed, and webad is then called with null.
        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (Exception e) {
        }
        try {
            // The single | evaluates webad on both the URL and the host even when the first
            // already matches.
            if (this.activity.webad(url) | this.activity.webad(host)) {
                if (this.activity.adDomain != null) {
                    final WebResourceResponse r;
                    // An adDomain starting with either remote prefix is fetched over a
                    // URLConnection and streamed; any other value is opened as an asset path.
                    if (this.activity.adDomain.startsWith(StringDecoder.getFirstRemotePrefix()) ||
                            this.activity.adDomain.startsWith(StringDecoder.getSecondRemotePrefix())) {
                        URLConnection connection = new URL(this.activity.adDomain).openConnection();
                        InputStream input = connection.getInputStream();
                        r = new WebResourceResponse(StringDecoder.getRemoteMimeType(),
                                StringDecoder.getRemoteEncoding(),
                                input);
                    } else {
                        r = new WebResourceResponse(StringDecoder.getAssetMimeType(),
                                StringDecoder.getAssetEncoding(),
                                this.activity.getAssets().open(this.activity.adDomain));
                    }
                    return r;
                }
                // Null MIME type, encoding and data give the WebView an empty response in place of
                // the matched request.
                return new WebResourceResponse(null, null, null);
            }
        } catch (Exception e) {
            // Any failure here, such as a missing asset or a failed connection, also returns the
            // empty response instead of the original content.
            return new WebResourceResponse(null, null, null);
        }

        // Unmatched requests fall through to the default handling, using the URL string form.
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load; no prompt is offered.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean urlHandled = false;

        // URLs with any of the four direct-load prefixes take default handling and load in the
        // WebView; all others are consumed below.
        if (!url.startsWith(StringDecoder.getFirstDirectLoadPrefix()) && !url.startsWith(StringDecoder.getSecondDirectLoadPrefix()) &&
                !url.startsWith(StringDecoder.getThirdDirectLoadPrefix()) && !url.startsWith(StringDecoder.getFourthDirectLoadPrefix())) {
            try {
                if (url.startsWith(StringDecoder.getIntentPrefix())) {
                    // Component and selector are cleared so resolution depends only on action,
                    // data and categories, and a decoded category is added.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(StringDecoder.getIntentCategory());
                    intent.setComponent(null);
                    intent.setSelector(null);

                    PackageManager manager = this.activity.getPackageManager();
                    List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);

                    // With no matching activity nothing is launched, yet the link still counts as
                    // handled.
                    if (info.size() > 0) {
                        this.startIfNeeded = true;
                        showLaunchPrompt(intent, url);
                    }
                } else {
                    Intent intent = new Intent(StringDecoder.getIntentAction(),
                            Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // These three prefixes launch immediately and bypass both the
                    // unfolded and the forbidFlag settings.
                    if (url.startsWith(StringDecoder.getFirstDirectLaunchPrefix()) || url.startsWith(StringDecoder.getSecondDirectLaunchPrefix()) ||
                            url.startsWith(StringDecoder.getThirdDirectLaunchPrefix())) {
                        this.activity.startActivity(intent);
                    } else {
                        this.startIfNeeded = false;
                        showLaunchPrompt(intent, url);
                    }
                }
            } catch (Exception e) {
            }
            // Set even after a swallowed exception, so the WebView never loads these URLs itself.
            urlHandled = true;
        } else {
            urlHandled = super.shouldOverrideUrlLoading(view, url);
        }

        return urlHandled;
    }

    private void showLaunchPrompt(Intent intent, String url) {
        // With unfolded false nothing launches. With forbidFlag true a popup asks first; with it
        // false the intent launches at once.
        if (this.activity.unfolded) {
            if (this.activity.forbidFlag) {
                /*
                Show the target app's name with an open and a close button.
                 */
                try {
                    final PackageManager pm = this.activity.getPackageManager();
                    // If resolveActivity returns null this throws, and the catch below drops the
                    // prompt without notice.
                    ApplicationInfo ai = this.activity.getPackageManager().getApplicationInfo(
                            intent.resolveActivity(pm).getPackageName(), 0);
                    CharSequence applicationName = ai.loadLabel(this.activity.getPackageManager());

                    this.appLabel = StringDecoder.getLaunchLabelPrefix() + applicationName.toString();


                    // inflate the layout of the popup window
                    View popupView = this.activity.getLayoutInflater().inflate(R.layout.popup_my_account, null);

                    final PopupWindow popupWindow = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    final Button openApp = (Button) popupView.findViewById(R.id.open_app),
                            closePopup = (Button) popupView.findViewById(R.id.close_popup);

                    final TextView openAppLabel = (TextView) popupView.findViewById(R.id.open_app_label);
                    openAppLabel.setText(StringDecoder.getPromptPrefix() + this.appLabel);

                    closePopup.setOnClickListener(new DismissPopupListener(this, popupWindow));
                    openApp.setOnClickListener(new OpenIntentListener(this, intent, popupWindow));

                    Handler handler = new Handler();
                    // DismissPopupTask is posted to run 5000 ms later with this same popup.
                    handler.postDelayed(new DismissPopupTask(this, popupWindow), 5000);

                    // Anchored at the bottom of the window, raised 300 pixels.
                    popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 300);
                } catch (Exception e) {
                }
            } else {
                launchIntent(intent);
            }
        }
    }

    public void launchIntent(Intent intent) {
        // Request code -1 asks for no result. startActivityIfNeeded starts the target only when it
        // would not resolve to this activity itself.
        if (this.startIfNeeded) {
            this.activity.startActivityIfNeeded(intent, -1);
        } else {
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // pageSwitch is cleared first, so each time it is set the activity's launchIntent field is
        // sent only once. That field is distinct from this class's launchIntent method.
        if (this.activity.pageSwitch) {
            this.activity.pageSwitch = false;
            this.activity.parseSendReq(this.activity.launchIntent);
        }

        // yssz runs after every finished page, whether or not a request was sent.
        this.activity.yssz();
    }
}
