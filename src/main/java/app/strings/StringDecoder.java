/*
 * Supplies fixed strings to the WebView, download and broadcast code: the JavaScript interface
 * name, pieces of script calls, MIME types and charsets, size units and the package archive type.
 * The app's messages and titles come back as empty strings, and the OK and Cancel labels come from
 * system resources on each call. No getter keeps state.
 */
package app.strings;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;

/**
 * Plain accessor of the strings of the WebView, download and broadcast classes: SDK constants and
 * the tokens of their formats; the app's own wording (messages, titles) stays hidden as empty
 * strings. No encoded data.
 */
public class StringDecoder {
    /**
     * StringTable.blobPart3 builds its script with this name, so both always refer to the same
     * object, webapp.
     */
    public static String getJsInterfaceName() { return "webapp"; }
    public static String getDefaultEncoding() { return StandardCharsets.UTF_8.name(); }
    /**
     * Head, middle and tail wrap a call: "javascript:" + "f" + "(" + "1" + ")" gives
     * javascript:f(1).
     */
    public static String getScriptHead() { return "javascript:"; }
    public static String getScriptMiddle() { return "("; }
    public static String getScriptTail() { return ")"; }
    public static String getTygetHead() { return "javascript:"; }
    public static String getTygetTypePrefix() { return "("; }
    /**
     * These pieces end with a quoted last argument: "javascript:" + "f" + "(" + "1" + ",\"" + "x"
     * + "\")" gives javascript:f(1,"x").
     */
    public static String getTygetExtraPrefix() { return ",\""; }
    public static String getScriptEnd() { return "\")"; }
    public static String getLoadMimeType() { return ClipDescription.MIMETYPE_TEXT_HTML; }
    public static String getLoadEncoding() { return StandardCharsets.UTF_8.name(); }
    public static String getHtmlMimeType() { return ClipDescription.MIMETYPE_TEXT_HTML; }
    public static String getHtmlEncoding() { return StandardCharsets.UTF_8.name(); }
    /**
     * Used with java.text.DecimalFormat, this pattern keeps two decimals, so 1536 bytes divided by
     * 1024 shows as 1.50 KB.
     */
    public static String getSizePattern() { return "0.00"; }
    public static String getByteUnit() { return "B"; }
    public static String getKilobyteUnit() { return "KB"; }
    public static String getMegabyteUnit() { return "MB"; }
    public static String getGigabyteUnit() { return "GB"; }
    /**
     * Both cases are given because endsWith is case-sensitive: a.apk and A.APK each match one of
     * them, while a.Apk matches neither.
     */
    public static String getMimeFileSuffix() { return ".apk"; }
    public static String getAltMimeFileSuffix() { return ".APK"; }
    /**
     * The MIME type of an Android package archive.
     */
    public static String getMimeType() { return "application/vnd.android.package-archive"; }
    /**
     * The name passed to getSystemService to get the DownloadManager.
     */
    public static String getDownloadServiceName() { return Context.DOWNLOAD_SERVICE; }
    public static String getDownloadStartedMsg() { return ""; }
    public static String getDownloadFailedMsg() { return ""; }
    public static String getDialogTitle() { return ""; }
    public static String getMessagePrefix() { return ""; }
    /**
     * A single space, not an empty string, so pieces joined with it stay apart.
     */
    public static String getSeparator() { return " "; }
    public static String getPositiveLabel() { return Resources.getSystem().getString(android.R.string.ok); }
    public static String getNegativeLabel() { return Resources.getSystem().getString(android.R.string.cancel); }
    /**
     * The framework action that asks the media scanner to index a file.
     */
    public static String getBroadcastAction() { return Intent.ACTION_MEDIA_SCANNER_SCAN_FILE; }
    public static String getBroadcastDoneMsg() { return ""; }
    public static String getToastText() { return ""; }
}
