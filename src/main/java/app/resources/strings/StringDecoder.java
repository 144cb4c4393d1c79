/*
 * Supplies fixed strings to a WebView client: script and URL scheme prefixes, MIME types and
 * charsets for content it loads, intent tokens, and the system OK and Cancel labels. The app's own
 * wording comes back as empty strings. Each getter returns a fresh lookup on every call, with no
 * state shared between them.
 */
package app.resources.strings;

import android.content.Intent;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;

/**
 * Plain accessor of BrowserWebViewClient's strings: SDK constants and the tokens its URL handling
 * needs; the app's own wording (titles, hints, labels, the default error page) stays hidden as
 * empty strings. No encoded data.
 */
public class StringDecoder {
    /**
     * Both script prefixes are the javascript: scheme, so a URL starting with either one runs as
     * script when a WebView loads it.
     */
    public static String getPageStartScriptPrefix() { return "javascript:"; }
    public static String getErrorScriptPrefix() { return "javascript:"; }
    /**
     * The error script's head, separators and tail are empty, so a script joined from them keeps
     * only the text placed between them.
     */
    public static String getDefaultErrorScriptHead() { return ""; }
    public static String getErrorScriptSeparatorA() { return ""; }
    public static String getErrorScriptSeparatorB() { return ""; }
    public static String getErrorScriptSeparatorC() { return ""; }
    public static String getDefaultErrorScriptTail() { return ""; }
    public static String getUsernameHint() { return ""; }
    public static String getPasswordHint() { return ""; }
    public static String getAuthDialogTitle() { return ""; }
    /**
     * Resources.getSystem() reads framework strings only, so these labels follow the device
     * language, not the app's resources.
     */
    public static String getPositiveLabel() { return Resources.getSystem().getString(android.R.string.ok); }
    public static String getNegativeLabel() { return Resources.getSystem().getString(android.R.string.cancel); }
    public static String getFirstRemotePrefix() { return "http://"; }
    public static String getSecondRemotePrefix() { return "https://"; }
    public static String getRemoteMimeType() { return "text/plain"; }
    /**
     * StandardCharsets.UTF_8.name() returns the canonical name "UTF-8".
     */
    public static String getRemoteEncoding() { return StandardCharsets.UTF_8.name(); }
    public static String getAssetMimeType() { return "text/plain"; }
    public static String getAssetEncoding() { return StandardCharsets.UTF_8.name(); }
    public static String getFirstDirectLoadPrefix() { return "http://"; }
    public static String getSecondDirectLoadPrefix() { return "https://"; }
    public static String getThirdDirectLoadPrefix() { return "file://"; }
    /**
     * The about: prefix has no slashes, so a test with it matches about:blank.
     */
    public static String getFourthDirectLoadPrefix() { return "about:"; }
    public static String getIntentPrefix() { return "intent:"; }
    public static String getIntentCategory() { return Intent.CATEGORY_BROWSABLE; }
    public static String getIntentAction() { return Intent.ACTION_VIEW; }
    /**
     * These schemes have no slashes, so tel:123 starts with the tel: prefix.
     */
    public static String getFirstDirectLaunchPrefix() { return "tel:"; }
    public static String getSecondDirectLaunchPrefix() { return "mailto:"; }
    public static String getThirdDirectLaunchPrefix() { return "sms:"; }
    public static String getLaunchLabelPrefix() { return ""; }
    public static String getPromptPrefix() { return ""; }
}
