/*
 * Supplies every fixed string MainActivity needs: manifest meta-data keys and values, store names,
 * charsets and algorithm names, URL prefixes, pieces of block rules, script pieces for the page,
 * data URL pieces with their file extensions, file and intent tokens, settings actions and
 * permission names. The app's own wording and pages come back as empty strings, and the OK and
 * Cancel labels come from system resources. A few private constants hold values that several
 * getters share. Nothing is cached or changed; every getter builds its value on each call.
 */
package app.strings;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.provider.Settings;

import java.io.File;
import java.nio.charset.StandardCharsets;

import mt.webapp.MainActivity;

/**
 * Plain accessor of MainActivity's strings: SDK constants, the tokens of the app's formats and
 * protocols (config, block rules, data URLs, bridge scripts), and empty strings for the app's own
 * wording and pages, which stay hidden. No encoded data.
 */
public class StringTable {
    /**
     * UTF_8 holds "UTF-8", the name returned by every charset getter below.
     */
    private static final String UTF_8 = StandardCharsets.UTF_8.name();
    private static final String SCRIPT = "javascript:";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final String PACKAGE = "package:";
    /**
     * The scheme of data URLs, as in data:image/png;base64,<data>.
     */
    private static final String DATA = "data:";

    // Manifest meta-data, the two stores, the built-in page and the app's wording.
    public static String metaFullscreenKey() { return "fullscreen"; }
    public static String metaOrientationKey() { return "orientation"; }
    /**
     * The key returned is user_agent.
     */
    public static String metaExtraKey() { return "user_agent"; }
    public static String fullscreenMetaValue() { return "true"; }
    /**
     * Compared with the orientation meta-data value; other values are left to the caller.
     */
    public static String landscapeMetaValue() { return "landscape"; }
    /**
     * Two separate store names: "store" and "session".
     */
    public static String prefsNameValue() { return "store"; }
    public static String defaultPrefsNameValue() { return "session"; }
    /**
     * The channel id and channelName both take MainActivity's package name, mt.webapp, so the two
     * always match.
     */
    public static String channelIdValue() { return MainActivity.class.getPackage().getName(); }
    public static String baseUrlValue() { return "file:///android_asset/"; }
    /**
     * From here to unsupportedText the getters return empty strings, except channelName, so text
     * joined from them keeps only its non-empty parts.
     */
    public static String scriptPrefixValue() { return ""; }
    public static String pageExtraValue() { return ""; }
    public static String pageSuffixValue() { return ""; }
    public static String pageAppendixValue() { return ""; }
    public static String htmlPrefixPart() { return ""; }
    public static String htmlSuffixPart() { return ""; }
    public static String statusText() { return ""; }
    public static String alertMessage() { return ""; }
    public static String linkDialogTitle() { return ""; }
    public static String browseChooserTitle() { return ""; }
    public static String chooserTitleFile() { return ""; }
    public static String shareChooserTitle() { return ""; }
    public static String channelName() { return MainActivity.class.getPackage().getName(); }
    public static String defaultSignature() { return ""; }
    public static String defaultVersion() { return ""; }
    public static String emptyDirText() { return ""; }
    public static String notFileText() { return ""; }
    public static String exitHintText() { return ""; }
    public static String readFailedText() { return ""; }
    public static String unsupportedText() { return ""; }
    /**
     * Framework OK and Cancel labels, in the device language.
     */
    public static String linkPositiveText() { return Resources.getSystem().getString(android.R.string.ok); }
    public static String linkNegativeText() { return Resources.getSystem().getString(android.R.string.cancel); }

    // Config, cipher, digest and charsets.
    public static String cfgCharset() { return UTF_8; }
    /**
     * Every charset getter returns the same UTF-8 name, so text encoded with one and decoded with
     * another round-trips unchanged.
     */
    public static String secondCharset() { return UTF_8; }
    public static String thirdCharset() { return UTF_8; }
    public static String base64DecodeCharset() { return UTF_8; }
    public static String base64Charset() { return UTF_8; }
    public static String dataCharset() { return UTF_8; }
    public static String fileDataCharset() { return UTF_8; }
    public static String htmlEncoding() { return UTF_8; }
    public static String htmlMimeType() { return ClipDescription.MIMETYPE_TEXT_HTML; }
    /**
     * A bare algorithm name; given to Cipher.getInstance it leaves the mode and padding to the
     * provider's defaults.
     */
    public static String cipherSetting() { return "DES"; }
    /**
     * SHA-256 yields 32 bytes, which is 64 characters once written as two hex digits per byte.
     */
    public static String hashAlgorithm() { return "SHA-256"; }
    /**
     * Integer.toHexString(0x0a) gives "a", so prepending this zero to one-digit results keeps
     * every byte at two digits, "0a".
     */
    public static String hexZeroPad() { return "0"; }
    public static String configUrlPrefix() { return HTTP; }
    public static String urlPrefixA() { return HTTP; }
    public static String urlPrefixB() { return HTTPS; }
    public static String urlPrefixC() { return HTTPS; }
    public static String urlPrefixD() { return HTTP; }
    public static String urlPrefixE() { return HTTPS; }
    /**
     * The two markers are the angle brackets that open and close HTML tags.
     */
    public static String htmlMarkerA() { return "<"; }
    public static String htmlMarkerB() { return ">"; }

    // Block rules: "match^" or "match^|replacement", joined by new lines.
    public static String shieldSeparator() { return "\n"; }
    /**
     * With the end marker ^ and the marker |, the rule abc^|xyz splits into the match abc and the
     * replacement xyz, while abc^ carries no replacement.
     */
    public static String adRuleSeparator() { return "\n"; }
    public static String adRuleEnd() { return "^"; }
    public static String adDomainMarker() { return "|"; }

    // Scripts handed to the page: javascript:name('value') and the like.
    public static String actionScriptPrefix() { return SCRIPT; }
    /**
     * Each prefix, middle and end wraps one call: "javascript:" + "back" + "(" + "1" + ")" gives
     * javascript:back(1).
     */
    public static String backScriptPrefix() { return SCRIPT; }
    public static String evalPrefix() { return SCRIPT; }
    public static String evalMiddle() { return "("; }
    public static String evalEnd() { return ")"; }
    public static String pipScriptPrefix() { return SCRIPT; }
    public static String pipScriptMiddle() { return "("; }
    public static String pipScriptEnd() { return ")"; }
    public static String permissionScriptPrefix() { return SCRIPT; }
    public static String permissionScriptMiddle() { return "("; }
    public static String permissionScriptEnd() { return ")"; }
    /**
     * Joined in order, with the address after fetch(', the pieces give
     * javascript:fetch('<url>').then(r=>r.blob()).then(b=>{var f=new
     * FileReader();f.onload=()=>webapp.storage(f.result);f.readAsDataURL(b)}), which fetches the
     * blob, reads it as a data URL and passes that text to the page's webapp object.
     */
    public static String blobScriptPrefix() { return SCRIPT; }
    public static String blobHead1() { return "fetch('"; }
    public static String blobHead2() { return ""; }
    public static String blobHead3() { return ""; }
    public static String blobPart1() { return "').then(r=>r.blob())"; }
    public static String blobPart2() { return ".then(b=>{var f=new FileReader();"; }
    /**
     * Builds the name from StringDecoder.getJsInterfaceName(), so the script calls whatever object
     * that getter names.
     */
    public static String blobPart3() { return "f.onload=()=>" + StringDecoder.getJsInterfaceName(); }
    public static String blobPart4() { return ".storage(f.result);"; }
    public static String blobPart5() { return "f.readAsDataURL(b)})"; }
    /**
     * Parts 6 to 13 and the end are empty, so the script above is complete without them.
     */
    public static String blobPart6() { return ""; }
    public static String blobPart7() { return ""; }
    public static String blobPart8() { return ""; }
    public static String blobPart9() { return ""; }
    public static String blobPart10() { return ""; }
    public static String blobPart11() { return ""; }
    public static String blobPart12() { return ""; }
    public static String blobPart13() { return ""; }
    public static String blobEnd() { return ""; }

    // Data URLs: data:<type>;base64,<data>, and the extension of the saved file.
    public static String iconDataSeparator() { return ","; }
    /**
     * For data:audio/wav;base64,<data>, text between data: and ; is the type audio/wav, and text
     * after base64, is the payload.
     */
    public static String base64Split() { return ","; }
    public static String mimeTypeStart() { return DATA; }
    public static String mimeTypeEnd() { return ";"; }
    public static String dataMarkerSplit() { return "base64,"; }
    public static String dataMarker() { return ","; }
    /**
     * The dot placed before an extension derived from the type.
     */
    public static String extensionPrefix() { return "."; }
    public static String kindOnePrefix() { return DATA; }
    public static String kindOnePrefixAlt() { return "data:image/"; }
    /**
     * Image types are split after image/ and the rest compared: png gives .png, while jpeg and jpg
     * both give .jpg.
     */
    public static String kindOneSplitA() { return "image/"; }
    public static String kindOneTestA() { return "png"; }
    public static String kindOneExtA() { return ".png"; }
    public static String kindOneSplitB() { return "image/"; }
    public static String kindOneTestB() { return "jpeg"; }
    public static String kindOneSplitC() { return "image/"; }
    public static String kindOneTestC() { return "jpg"; }
    public static String kindOneExtBC() { return ".jpg"; }
    public static String kindOneSplitD() { return "image/"; }
    public static String kindOneTestD() { return "gif"; }
    public static String kindOneExtD() { return ".gif"; }
    /**
     * These image tests use the whole data URL prefix, not a split, so data:image/svg+xml still
     * starts with data:image/svg.
     */
    public static String kindOneTestE() { return "data:image/webp"; }
    public static String kindOneExtE() { return ".webp"; }
    public static String kindOneTestF() { return "data:image/bmp"; }
    public static String kindOneExtF() { return ".bmp"; }
    public static String kindOneTestG() { return "data:image/svg"; }
    public static String kindOneExtG() { return ".svg"; }
    /**
     * The extension for image types outside the list.
     */
    public static String kindOneExtDefault() { return ".png"; }
    public static String kindTwoPrefix() { return "data:audio/"; }
    /**
     * Audio tests also use whole prefixes: mpeg maps to .mp3, with .aac as the audio default.
     */
    public static String kindTwoTestA() { return "data:audio/mpeg"; }
    public static String kindTwoExtA() { return ".mp3"; }
    public static String kindTwoTestB() { return "data:audio/wav"; }
    public static String kindTwoExtB() { return ".wav"; }
    public static String kindTwoTestC() { return "data:audio/ogg"; }
    public static String kindTwoExtC() { return ".ogg"; }
    public static String kindTwoExtDefault() { return ".aac"; }
    public static String kindThreePrefix() { return "data:video/"; }
    public static String kindThreeSplitA() { return "video/"; }
    /**
     * quicktime and mov both map to .mov, 3gpp to .3gp, and other video types to .mp4.
     */
    public static String kindThreeTestA() { return "mp4"; }
    public static String kindThreeExtA() { return ".mp4"; }
    public static String kindThreeSplitB() { return "video/"; }
    public static String kindThreeTestB() { return "quicktime"; }
    public static String kindThreeSplitC() { return "video/"; }
    public static String kindThreeTestC() { return "mov"; }
    public static String kindThreeExtBC() { return ".mov"; }
    public static String kindThreeSplitD() { return "video/"; }
    public static String kindThreeTestD() { return "3gpp"; }
    public static String kindThreeExtD() { return ".3gp"; }
    public static String kindThreeExtDefault() { return ".mp4"; }
    /**
     * The extension for data that is neither image, audio nor video.
     */
    public static String defaultExtension() { return ".bin"; }
    /**
     * Both ends of the download folder are File.separator, which is "/" on Android.
     */
    public static String downloadDirPrefix() { return File.separator; }
    public static String downloadDirSuffix() { return File.separator; }

    // Files.
    public static String renameSeparator() { return File.separator; }
    /**
     * A listing marks a directory by "/," and a file by ",", so the list a,b/, holds file a and
     * directory b.
     */
    public static String dirEntrySuffix() { return "/,"; }
    public static String fileEntrySuffix() { return ","; }
    public static String extensionStart() { return "."; }
    /**
     * A regex, because String.split takes a pattern and a bare dot would match every character:
     * "x.tar.gz" splits into x, tar and gz.
     */
    public static String extensionSplit() { return "\\."; }
    /**
     * Wildcard MIME type for opening or sending a file of any kind.
     */
    public static String defaultMime() { return "*/*"; }
    /**
     * Appended to a package name it forms a provider authority such as mt.webapp.fileprovider;
     * both getters return the same suffix.
     */
    public static String providerSuffix() { return ".fileprovider"; }
    public static String providerSuffix2() { return ".fileprovider"; }
    public static String openCategory() { return Intent.CATEGORY_DEFAULT; }
    public static String openFileAction() { return Intent.ACTION_VIEW; }
    public static String sendAction() { return Intent.ACTION_SEND; }
    public static String sendMimeType() { return "*/*"; }
    /**
     * Both extras return Intent.EXTRA_STREAM, the key that carries a content URI.
     */
    public static String fileUriExtra() { return Intent.EXTRA_STREAM; }
    public static String dataExtra() { return Intent.EXTRA_STREAM; }

    // System services, intents, settings screens and permissions.
    public static String connectivityService() { return Context.CONNECTIVITY_SERVICE; }
    public static String detectionAction() { return ConnectivityManager.CONNECTIVITY_ACTION; }
    public static String notificationService() { return Context.NOTIFICATION_SERVICE; }
    public static String appOpsService() { return Context.APP_OPS_SERVICE; }
    public static String audioService() { return Context.AUDIO_SERVICE; }
    public static String audioService2() { return Context.AUDIO_SERVICE; }
    /**
     * The app-op string a caller can check to see whether picture-in-picture is allowed for the
     * app.
     */
    public static String appOpsPermission() { return AppOpsManager.OPSTR_PICTURE_IN_PICTURE; }
    public static String pipFeature() { return PackageManager.FEATURE_PICTURE_IN_PICTURE; }
    /**
     * The picture-in-picture settings action, given as its literal string.
     */
    public static String pipAction() { return "android.settings.PICTURE_IN_PICTURE_SETTINGS"; }
    /**
     * Prefix of a package URI, as in package:mt.webapp, used by settings screens to pick the app.
     */
    public static String pipUriPrefix() { return PACKAGE; }
    public static String settingsIntentAction() { return Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES; }
    public static String settingsUriPrefix() { return PACKAGE; }
    public static String settingsAction() { return Settings.ACTION_APPLICATION_DETAILS_SETTINGS; }
    public static String uriScheme() { return "package"; }
    public static String detailsAction() { return Settings.ACTION_APPLICATION_DETAILS_SETTINGS; }
    public static String detailsUriPrefix() { return PACKAGE; }
    public static String notificationSettingsAction() { return Settings.ACTION_APP_NOTIFICATION_SETTINGS; }
    /**
     * packageExtra26 returns the framework constant, while packageExtra21 and uidExtra return the
     * literals app_package and app_uid.
     */
    public static String packageExtra26() { return Settings.EXTRA_APP_PACKAGE; }
    public static String settingsAction21() { return Settings.ACTION_APP_NOTIFICATION_SETTINGS; }
    public static String packageExtra21() { return "app_package"; }
    public static String uidExtra() { return "app_uid"; }
    public static String storageAction() { return Settings.ACTION_INTERNAL_STORAGE_SETTINGS; }
    public static String systemAction() { return Settings.ACTION_SETTINGS; }
    /**
     * The Settings.System key of the screen brightness.
     */
    public static String brightnessSetting() { return Settings.System.SCREEN_BRIGHTNESS; }
    /**
     * ACTION_MAIN together with CATEGORY_HOME opens the home screen.
     */
    public static String desktopAction() { return Intent.ACTION_MAIN; }
    public static String desktopCategory() { return Intent.CATEGORY_HOME; }
    public static String linkAction() { return Intent.ACTION_VIEW; }
    public static String browseQueryAction() { return Intent.ACTION_VIEW; }
    public static String browseOpenAction() { return Intent.ACTION_VIEW; }
    /**
     * The chooser extra holding extra intents shown before the main choices.
     */
    public static String chooserExtra() { return Intent.EXTRA_INITIAL_INTENTS; }
    public static String shareAction() { return Intent.ACTION_SEND; }
    public static String shareExtraText() { return Intent.EXTRA_TEXT; }
    public static String shareType() { return ClipDescription.MIMETYPE_TEXT_PLAIN; }
    public static String shortcutAction() { return Intent.ACTION_VIEW; }
    /**
     * Full class names are computed, giving mt.webapp.MainActivity and
     * android.content.pm.ShortcutManager.
     */
    public static String shortcutClassName() { return MainActivity.class.getName(); }
    public static String notificationClassName() { return MainActivity.class.getName(); }
    public static String shortcutServiceClassName() { return ShortcutManager.class.getName(); }
    public static String permissionA() { return Manifest.permission.READ_EXTERNAL_STORAGE; }
    public static String permissionB() { return Manifest.permission.WRITE_EXTERNAL_STORAGE; }
    /**
     * C and D repeat A and B.
     */
    public static String permissionC() { return Manifest.permission.READ_EXTERNAL_STORAGE; }
    public static String permissionD() { return Manifest.permission.WRITE_EXTERNAL_STORAGE; }
}
