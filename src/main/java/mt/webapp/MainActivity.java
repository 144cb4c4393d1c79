/*
 * Hosts a web app in one or more WebViews and gives the page a JavaScript bridge for app and
 * device state, preferences, files, notifications, shortcuts, window mode, orientation, theme and
 * picture-in-picture. onCreate clears the default preferences file, applies fullscreen and
 * orientation meta-data, and decrypts three raw resources into the start page, secondConfig and
 * the ad rules. It then creates the first WebView tab and loads the start page as a URL or as
 * HTML. The page can register script names for back presses, outgoing links, picture-in-picture
 * changes and permission results, which the lifecycle callbacks later run in currentWebView.
 * Runnables, listeners and WebViewSetup from the unnamed package receive this activity and act on
 * its public fields.
 */
package mt.webapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.strings.StringTable;

import unnamed.FocusRunnable;
import unnamed.HexCipher;
import unnamed.OutUrlRunnable;
import unnamed.ColorRunnable;
import unnamed.CacheRunnable;
import unnamed.DebugRunnable;
import unnamed.LoadDataTask;
import unnamed.RecordRunnable;
import unnamed.LoadHtmlTask;
import unnamed.WicketRunnable;
import unnamed.EntireRunnable;
import unnamed.RenewRunnable;
import unnamed.LightRunnable;
import unnamed.ShineRunnable;
import unnamed.FileBroadcastTask;
import unnamed.ToastTask;
import unnamed.LinkClickListener;
import unnamed.RefreshListener;
import unnamed.SystemUiListener;
import unnamed.ReloadRunnable;
import unnamed.FullscreenContainer;
import unnamed.JsEventReceiver;
import unnamed.WebViewSetup;

public class MainActivity extends Activity {
	/**
	 * Result of decode(String, int). It is static, so a failed decode returns the last successful
	 * result from any caller, not an empty value.
	 */
	private static String decodedValue;
	/**
	 * Written by szweb from the active network and read by webzt to pick the WebView cache mode.
	 */
	public static boolean connected;
	/**
	 * Match-parent parameters shared by showCustomView for both the fullscreen holder and the
	 * video view placed in it.
	 */
	protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	/**
	 * Used three ways: as the preferences file name, as the key inside it, and as the intent extra
	 * that parseSendReq compares against ownToken().
	 */
	private static final String OWN_TOKEN = "ownToken";
	/**
	 * Recorded by xsg() from the window flags; sfh() uses it to restore the window after a custom
	 * view closes.
	 */
	private boolean isFullscreen;
	private String schemeUrl;
	private Handler handler;
	/**
	 * The ReloadRunnable last posted by yssz(), kept so the next yssz() call can cancel it before
	 * posting a new one.
	 */
	private Runnable pendingReload;
	public RelativeLayout rootLayout;
	private JsEventReceiver fetchReceiver;
	public WebSettings webSettings;
	private RelativeLayout contentLayout;
	public SwipeRefreshLayout swipeRefresh;
	private HexCipher cipher;
	public Intent launchIntent;
	private String firstConfig;
	public String secondConfig;
	private String adRules;
	/**
	 * fetchAction and fetchExtra are set by fetch() when fetchReceiver is registered; errorScript
	 * is set by error().
	 */
	public String fetchAction, fetchExtra, errorScript;
	private String backScript;
	public String lastingValue;
	private String outUrl, pipScript, permissionScript;
	public String htmlContent, adDomain;
	private ShortcutManager shortcutManager;
	private Bitmap iconBitmap;
	private Icon shortcutIcon;
	private String shortcutIconData;
	/**
	 * One WebViewSetup per tab. After addWebView or closeSingleLabel, currentWebView is the
	 * WebView at currentIndex and is the only child of webContainer.
	 */
	public List<WebViewSetup> webViews;
	private FrameLayout webContainer;
	private int currentIndex;
	public WebView currentWebView;
	private String fileExtension;
	private TextView statusLabel;
	private long lastBackTime;
	private ValueCallback<Uri> fileCallback;
	public ValueCallback<Uri[]> fileCallbacks;
	private Notification.Builder notificationBuilder;
	private View customView;
	private FrameLayout customViewHolder;
	private WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * Activity request codes matched in onActivityResult: 1 reads a picked file, 2 feeds a
	 * single-Uri chooser callback, 3 feeds the multi-Uri one. Permission requests use the separate
	 * code 4.
	 */
	private int readFileRequest=1, fileChooserRequest=2;
	public int fileChooserRequestAlt=3;
	/**
	 * keyLength is the number of leading characters decode(String, int) drops from each
	 * raw-resource line before Base64 decoding.
	 */
	private int defaultDelay=4, keyLength=16;
	public String baseUrl = StringTable.baseUrlValue();
	public String scriptPrefix = StringTable.scriptPrefixValue();
	public String pageExtra = StringTable.pageExtraValue();
	public String pageSuffix = StringTable.pageSuffixValue();
	public String pageAppendix = StringTable.pageAppendixValue();
	public boolean autoOrientation = true;
	private boolean autoDark = true;
	public boolean unfolded = true, directMode = true, hideMode = true;
	private boolean isNight=true, showLabel=true;
	public boolean loading=true;
	/**
	 * pipReady goes false while gopip enters picture-in-picture, so onPause and onResume leave the
	 * WebView running. outUrlEmpty chooses between a dialog and a page callback for incoming web
	 * links.
	 */
	private boolean pipReady=true, outUrlEmpty=true;
	public boolean optionSwitch=true, circleFlag=true, forbidFlag=true, refreshEnabled=true;
	/**
	 * Last picture-in-picture state reported to onPictureInPictureModeChanged; onResume uses a
	 * false value to reset both picture-in-picture flags.
	 */
	private boolean pipActive=true;
	public boolean pageSwitch=true, viewSwitch=true;
	private String channelId = StringTable.channelIdValue();
	private String prefsName = StringTable.prefsNameValue();
	private String defaultPrefsName = StringTable.defaultPrefsNameValue();
	/**
	 * Fallback app name, kept when the package label cannot be loaded in onCreate.
	 */
	private String appName = channelId;
	private Object metaFullscreen = null, metaOrientation = null;
	public Object metaExtra = null;

	@Override protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Clears the non-store preferences file on each launch, so getsave and getinto with store
		// false only see values written since this launch.
		websz(true, null, defaultPrefsName);
		PackageManager packageManager = getPackageManager();
		try {
			ApplicationInfo appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			if(appInfo != null && appInfo.metaData != null) {
				metaFullscreen = appInfo.metaData.get(StringTable.metaFullscreenKey());
				metaOrientation = appInfo.metaData.get(StringTable.metaOrientationKey());
				metaExtra = appInfo.metaData.get(StringTable.metaExtraKey());
			}
		} catch (Exception unused) {
		}
		// Applied before setContentView, so the first layout pass already uses the fullscreen flag
		// and orientation.
		if(metaFullscreen.toString().equals(StringTable.fullscreenMetaValue())) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if(metaOrientation.toString().equals(StringTable.landscapeMetaValue())) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.main);
		contentLayout = findViewById(R.id.content);
		// Must run before the three decrypt loops because it creates cipher and sets HexCipher's
		// static settings.
		initView();
		try {
			// Each line is processed in four steps: drop the first keyLength (16) characters,
			// Base64-decode, shift every byte down by two, then decrypt. A later line that
			// succeeds overwrites an earlier one, so the last good line wins. For the shift, a
			// decoded byte 'c' (99) becomes 'a' (97).
			InputStream fIs = getResources().openRawResource(R.raw.first);
			InputStreamReader isr = new InputStreamReader(fIs, StringTable.cfgCharset());
			BufferedReader br = new BufferedReader(isr);
			while(true) {
				String str = br.readLine();
				if(str== null) {
					break;
				}
				try {
					// A line that fails to decrypt is skipped and leaves firstConfig as it was.
					firstConfig = cipher.decrypt(decode(decode(str, keyLength)));
				} catch(Exception unused) {
				}
			}
		} catch(Exception unused) {
		}
		try {
			// Same line format and overwrite rule as the first resource, using its own charset and
			// storing into secondConfig.
			InputStream sIs = getResources().openRawResource(R.raw.scond);
			InputStreamReader sir = new InputStreamReader(sIs, StringTable.secondCharset());
			BufferedReader sBr = new BufferedReader(sir);
			while(true) {
				String str2 = sBr.readLine();
				if(str2== null) {
					break;
				}
				try {
					secondConfig = cipher.decrypt(decode(decode(str2, keyLength)));
				} catch(Exception unused) {
				}
			}
		} catch(Exception unused2) {
		}
		try {
			// Same scheme again; the result becomes adRules, the list that webad() splits and
			// matches against.
			InputStream tIs = getResources().openRawResource(R.raw.third);
			InputStreamReader tir = new InputStreamReader(tIs, StringTable.thirdCharset());
			BufferedReader tBr = new BufferedReader(tir);
			while(true) {
				String str3 = tBr.readLine();
				if(str3== null) {
					break;
				}
				try {
					adRules = cipher.decrypt(decode(decode(str3, keyLength)));
				} catch(Exception unused) {
				}
			}
		} catch(Exception unused3) {
		}
		try {
			ApplicationInfo appInfo2 = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// Appending "" turns the CharSequence label into a String; on any failure appName
			// stays channelId.
			appName = new StringBuffer().append(appInfo2.loadLabel(getPackageManager())).append("").toString();
		} catch(Exception unused4) {
		}
		webViews = new ArrayList<>();
		webContainer = findViewById(R.id.webView);
		rootLayout = findViewById(R.id.root);
		statusLabel = findViewById(R.id.status);
		// Creates the first tab and sets currentWebView, which every load below needs.
		addWebView(0);
		if(firstConfig != null) {
			// A value that starts with one of the two URL prefixes and contains neither HTML
			// marker is loaded as a URL. Anything else, including a URL containing a marker, is
			// loaded as HTML through weblk.
			if(firstConfig.startsWith(StringTable.configUrlPrefix())||firstConfig.startsWith(StringTable.urlPrefixC())) {
				if(firstConfig.contains(StringTable.htmlMarkerA())||firstConfig.contains(StringTable.htmlMarkerB())) {
					weblk(firstConfig);
				} else {
					currentWebView.loadUrl(firstConfig);
				}
			} else {
				weblk(firstConfig);
			}
		} else {
			// With no decrypted start page, an HTML page is assembled from scriptPrefix, a table
			// part, pageSuffix and a closing part.
			weblk(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(scriptPrefix).append(StringTable.htmlPrefixPart()).toString()).append(pageSuffix).toString()).append(StringTable.htmlSuffixPart()).toString());
		}
		// weblk clears showLabel, so the status text appears only when the start page was loaded
		// with loadUrl.
		if(showLabel) {
			statusLabel.setText(StringTable.statusText());
		}
	}

	/**
	 * Loads HTML against baseUrl so relative links and scripts in it resolve there. It also
	 * records the HTML in htmlContent and clears loading and showLabel.
	 */
	private void weblk(String str) {
		loading = false;
		showLabel = false;
		htmlContent = str;
		currentWebView.loadDataWithBaseURL(baseUrl, str, StringTable.htmlMimeType(), StringTable.htmlEncoding(), null);
	}

	public final void addWebView(int index) {
		// The activity is passed twice, presumably as context and as bridge owner; the new WebView
		// becomes current before it is attached.
		WebViewSetup webViewSetup = new WebViewSetup(this, this);
		currentWebView = webViewSetup.getWebView();
		// The container shows one tab at a time, so the previous WebView is detached but stays in
		// webViews.
		webContainer.removeAllViews();
		webContainer.addView(currentWebView);
		// Inserting shifts later tabs right. For example, [A, B] with addWebView(1) gives [A, new,
		// B] and currentIndex 1.
		webViews.add(index, webViewSetup);
		currentIndex = index;
		pauseLabel();
	}

	public void closeSingleLabel(int i) {
		// An out-of-range index is ignored.
		if(i < webViews.size()) {
			webContainer.removeView(webViews.get(i).getWebView());
			webViews.remove(i);
			// After removal the last tab is shown, not the neighbour. Closing index 0 of [A, B, C]
			// leaves [B, C], shows C and sets currentIndex to 1.
			if (webViews.size() > 0) {
				WebView webView = webViews.get(webViews.size() - 1).getWebView();
				webContainer.addView(webView);
				currentWebView = webView;
				currentIndex = webViews.size() - 1;
			} else {
				// Closing the only tab opens a fresh one at 0, so the list never stays empty.
				addWebView(0);
			}
			pauseLabel();
		}
	}

	/**
	 * Resumes the tab at currentIndex and pauses all others, so only the shown tab runs as active.
	 */
	public void pauseLabel() {
		for(int i = 0; i < webViews.size(); i++) {
			if(i == currentIndex) {
				webViews.get(i).getWebView().onResume();
			} else {
				webViews.get(i).getWebView().onPause();
			}
		}
	}

	// Drops the first i characters and Base64-decodes the rest; keeps the last result on failure.
	public static String decode(String str, int i) {
		try {
			// An index larger than the string length throws here; the exception is caught and the
			// previous decodedValue is returned.
			String substring = str.substring(i, str.length());
			// The decoded bytes become a String in the platform default charset.
			decodedValue = new String(Base64.decode(substring.getBytes(StringTable.base64DecodeCharset()), Base64.NO_WRAP));
		} catch(Exception unused) {
		}
		return decodedValue;
	}

	public final void xsg() {
		// Copies the window's current fullscreen flag into isFullscreen so sfh() can put it back
		// later.
		if((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
			isFullscreen = true;
		} else {
			isFullscreen = false;
		}
	}

	// Shifts every byte down by two.
	public static String decode(String str) {
		// Uses the default charset both ways. Byte arithmetic wraps, so 'C' (67) becomes 'A' (65)
		// and a 0 byte becomes -2.
		byte[] bytes = str.getBytes();
		for(int i = 0; i < bytes.length; i++) {
			bytes[i] -= 2;
		}
		return new String(bytes);
	}

	public final void tqsrf(EditText editText) {
		// The Handler is bound to the calling thread's looper; FocusRunnable receives the EditText
		// 200 ms later.
		new Handler().postDelayed(new FocusRunnable(this, editText), 200);
	}

	public final boolean webad(String url) {
		if(!TextUtils.isEmpty(adRules)) {
			// Each entry is compared with the URL only up to the first adRuleEnd marker. An entry
			// without that marker throws in substring and is compared whole, with adDomain left
			// null.
			String[] split = adRules.split(StringTable.adRuleSeparator());
			boolean contains = false;
			for(int i = 0; i < split.length; i++) {
				String substring = split[i];
				adDomain = null;
				try {
					substring = split[i].substring(0, split[i].indexOf(StringTable.adRuleEnd()));
					String substring2 = split[i];
					int lastIndexOf = split[i].lastIndexOf(StringTable.adDomainMarker());
					// adDomain becomes the text after the entry's last domain marker. On a match
					// it belongs to the matching entry; with no match it holds the value from the
					// last entry.
					adDomain = substring2.substring(lastIndexOf + 1);
				} catch(Exception unused) {
				}
				if(substring.equals(url)) {
					contains = true;
					break;
				}
			}
			return contains;
		}
		return false;
	}

	public final void blob(String webdog) {
		// The script is built from fixed table parts with webdog inserted after the three head
		// parts. It then runs in the current tab with its result ignored.
		String str = new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(StringTable.blobHead1()).append(StringTable.blobHead2()).toString()).append(StringTable.blobHead3()).toString()).append(webdog).toString()).append(StringTable.blobPart1()).toString()).append(StringTable.blobPart2()).toString()).append(StringTable.blobPart3()).toString()).append(StringTable.blobPart4()).toString()).append(StringTable.blobPart5()).toString()).append(StringTable.blobPart6()).toString()).append(StringTable.blobPart7()).toString()).append(StringTable.blobPart8()).toString()).append(StringTable.blobPart9()).toString()).append(StringTable.blobPart10()).toString()).append(StringTable.blobPart11()).toString()).append(StringTable.blobPart12()).toString()).append(StringTable.blobPart13()).toString()).append(StringTable.blobEnd()).toString();
		currentWebView.evaluateJavascript(new StringBuffer().append(StringTable.blobScriptPrefix()).append(str).toString(), null);
	}

	/**
	 * Lets the page replace secondConfig, which onCreate set from the second raw resource.
	 */
	@JavascriptInterface public void script(String str) {
		secondConfig = str;
	}

	@JavascriptInterface public void setcut(String name, String cloud, final String cutid, int control, boolean reset) {
		// Shortcuts need API 26 and a launcher that supports pinning; otherwise the call does
		// nothing.
		if(Build.VERSION.SDK_INT >= 26 && shortcutManager.isRequestPinShortcutSupported()) {
			String shortcutAction = StringTable.shortcutAction();
			String className = StringTable.shortcutClassName();
			Uri uri = null;
			Class cls = null;
			try {
				cls = Class.forName(className);
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			// The shortcut intent opens the class named in the table, with cutid as its action and
			// the install token attached. parseSendReq therefore runs cutid as a script when the
			// shortcut is opened.
			Intent intent = new Intent(shortcutAction, uri, this, cls);
			intent.setAction(cutid);
			intent.putExtra(OWN_TOKEN, ownToken());
			try {
				// cloud may carry a prefix before the separator; with no separator the index
				// throws and the whole string is used as icon data.
				shortcutIconData = cloud.split(StringTable.iconDataSeparator())[1];
			} catch(Exception unused) {
				shortcutIconData = cloud;
			}
			// Data that passes the Base64 round-trip is decoded into a bitmap icon; anything else
			// gets the app's own icon. If bitmap decoding throws, shortcutIcon keeps its value
			// from an earlier call.
			if(isBase64(shortcutIconData)) {
				try {
					byte[] decode = Base64.decode(shortcutIconData.getBytes(StringTable.base64Charset()), Base64.NO_WRAP);
					for(int i = 0; i < decode .length; i++) {
						if(decode [i] < 0) {
							int b = decode [i] + 256;
							decode [i] = (byte) b;
						}
					}
					iconBitmap = BitmapFactory.decodeByteArray(decode, 0, decode .length);
					shortcutIcon = Icon.createWithBitmap(iconBitmap);
				} catch(Exception unused2) {
				}
			} else {
				shortcutIcon = Icon.createWithResource(this, R.drawable.icon);
			}
			// The shortcut id is control as text, so endcut(control) removes the same dynamic
			// shortcut. reset true adds it as a dynamic shortcut; false asks the launcher to pin
			// it.
			ShortcutInfo build = new ShortcutInfo.Builder(this, String.valueOf(control)).setShortLabel(name).setIcon(shortcutIcon).setIntent(intent).build();
			if(reset) {
				shortcutManager.addDynamicShortcuts(Collections.singletonList(build));
			} else {
				shortcutManager.requestPinShortcut(build, null);
			}
		}
	}

	@JavascriptInterface public void endcut(int cut) {
		if(Build.VERSION.SDK_INT >= 26 && shortcutManager.isRequestPinShortcutSupported()) {
			List<String> arrayList = new ArrayList<>();
			arrayList.add(String.valueOf(cut));
			shortcutManager.removeDynamicShortcuts(arrayList);
		}
	}

	@JavascriptInterface public boolean getcut() {
		// Tells the page whether setcut and endcut will act, using the same two conditions they
		// check.
		return Build.VERSION.SDK_INT >= 26 && shortcutManager.isRequestPinShortcutSupported();
	}

	@JavascriptInterface public void lasting(String str) {
		lastingValue = str;
	}

	@JavascriptInterface public String getsign() {
		return PackageSign();
	}

	@JavascriptInterface public void gopip(int width, int height, String script) {
		if(Build.VERSION.SDK_INT >= 26) {
			try {
				// Cleared before entering so the onPause that follows does not pause the playing
				// WebView. pipScript is stored only if entering succeeds; a rejected aspect ratio
				// throws and is caught.
				pipReady = false;
				PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
				builder.setAspectRatio(new Rational(width, height));
				enterPictureInPictureMode(builder.build());
				pipScript = script;
			} catch(Exception unused) {
			}
		}
	}

	@JavascriptInterface public void piply() {
		if(Build.VERSION.SDK_INT >= 26) {
			try {
				// Opens the system picture-in-picture settings for this package on API 26 and
				// later; earlier versions do nothing.
				Uri parse = Uri.parse(new StringBuffer().append(StringTable.pipUriPrefix()).append(getPackageName()).toString());
				startActivity(new Intent(StringTable.pipAction(), parse));
			} catch(Exception unused) {
			}
		}
	}

	@JavascriptInterface public boolean ifpip() {
		// Returns true when the picture-in-picture app-op mode is 0 (MODE_ALLOWED) for this app's
		// uid; below API 26 it returns false.
		return Build.VERSION.SDK_INT >= 26 ? ((AppOpsManager) getSystemService(StringTable.appOpsService())).checkOpNoThrow(StringTable.appOpsPermission(), getApplicationInfo().uid, getPackageName()) == 0 : false;
	}

	@JavascriptInterface public boolean ispip() {
		return Build.VERSION.SDK_INT >= 26 ? getPackageManager().hasSystemFeature(StringTable.pipFeature()) : false;
	}

	@JavascriptInterface public void apply() {
		if(Build.VERSION.SDK_INT >= 26) {
			try {
				Uri parse = Uri.parse(new StringBuffer().append(StringTable.settingsUriPrefix()).append(getPackageName()).toString());
				startActivity(new Intent(StringTable.settingsIntentAction(), parse));
			} catch(Exception unused) {
			}
		}
	}

	@JavascriptInterface public boolean isapp() {
		// Below API 26 package installs were not gated by a per-app setting, so the check returns
		// true.
		return Build.VERSION.SDK_INT >= 26 ? getPackageManager().canRequestPackageInstalls() : true;
	}

	@JavascriptInterface public void desktop() {
		// Sends the user to the home screen without finishing this activity.
		Intent intent = new Intent(StringTable.desktopAction());
		intent.addCategory(StringTable.desktopCategory());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@JavascriptInterface public void image(boolean load) {
		// true blocks network images, false allows them.
		webSettings.setBlockNetworkImage(load);
	}

	@JavascriptInterface public void hidden(boolean hidden) {
		hideMode = hidden;
	}

	@JavascriptInterface public void forbid(boolean vision) {
		forbidFlag = vision;
	}

	@JavascriptInterface public void outurl(String link) {
		// Stores the page function that receives incoming web links. An empty value makes
		// parseSendReq show a confirmation dialog instead.
		outUrl = link;
		if(TextUtils.isEmpty(link)) {
			outUrlEmpty = true;
		} else {
			outUrlEmpty = false;
		}
		runOnUiThread(new OutUrlRunnable(this));
	}

	@JavascriptInterface public void intent(String msg) {
		try {
			startActivity(new Intent(msg));
		} catch(Exception unused) {
		}
	}

	@JavascriptInterface public void blare(String action, String data, String str) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra(data, str);
		// Broadcasts one string extra under the given key with the given action.
		sendBroadcast(intent);
	}

	@JavascriptInterface public void fetch(String msg, String act, String key) {
		// Unregisters any earlier receiver first, so at most one fetch receiver is registered at a
		// time.
		radio();
		IntentFilter intentFilter = new IntentFilter();
		fetchReceiver = new JsEventReceiver(this);
		intentFilter.addAction(msg);
		registerReceiver(fetchReceiver, intentFilter);
		// Stored after registration; the receiver created above was given this activity and can
		// read them when a matching broadcast arrives.
		fetchAction = act;
		fetchExtra = key;
	}

	@JavascriptInterface public void radio() {
		try {
			// Throws when nothing is registered, including on the first fetch() when fetchReceiver
			// is null; that exception is swallowed.
			unregisterReceiver(fetchReceiver);
		} catch(Exception unused) {
		}
	}

	@JavascriptInterface public void color() {
		// Bridge methods are called on a WebView background thread, so UI work is posted to the
		// main thread through runOnUiThread, as in the other bridge methods below.
		runOnUiThread(new ColorRunnable(this));
	}

	@JavascriptInterface public void video(boolean load) {
		// true makes media wait for a user gesture before playing.
		webSettings.setMediaPlaybackRequiresUserGesture(load);
	}

	@JavascriptInterface public String scheme() {
		// Returns a non-web link received by parseSendReq; onPause clears it, so the page only
		// sees one that arrived since the last resume.
		return schemeUrl;
	}

	@JavascriptInterface public void start(String packageName) {
		try {
			PackageManager packageManager = getPackageManager();
			// A package without a launch activity gives null; startActivity then throws and the
			// exception is swallowed.
			startActivity(packageManager.getLaunchIntentForPackage(packageName));
		} catch(Exception unused) {
		}
	}

	@JavascriptInterface public boolean exist(String packageName) {
		boolean z = false;
		try {
			if(getPackageManager().getApplicationInfo(packageName, 0) != null) {
				z = true;
			}
		} catch(Exception unused) {
		}
		return z;
	}

	@JavascriptInterface public void purge(String packageName) {
		// Opens the system screen for the named package through a URI built from the table's
		// scheme.
		Uri fromParts = Uri.fromParts(StringTable.uriScheme(), packageName, null);
		Intent intent = new Intent(StringTable.settingsAction(), fromParts);
		startActivity(intent);
	}

	@JavascriptInterface public void cache() {
		runOnUiThread(new CacheRunnable(this));
	}

	@JavascriptInterface public void debug(boolean onebox) {
		runOnUiThread(new DebugRunnable(this, onebox));
	}

	@JavascriptInterface public void browse(String link) {
		// Links with neither prefix are ignored without feedback.
		if(link.startsWith(StringTable.urlPrefixA()) || link.startsWith(StringTable.urlPrefixB())) {
			Uri parse = Uri.parse(link);
			Intent intent = new Intent(StringTable.browseQueryAction(), parse);
			List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(intent, 0);
			List arrayList = new ArrayList();
			for(ResolveInfo resolveInfo : queryIntentActivities) {
				String str = resolveInfo.activityInfo.packageName;
				// This app's own package is left out, so the chooser never offers it.
				if(!getPackageName().equals(str)) {
					Intent intent2 = new Intent(StringTable.browseOpenAction(), parse);
					intent2.setClassName(str, resolveInfo.activityInfo.name);
					arrayList.add(new LabeledIntent(intent2, str, resolveInfo.loadLabel(getPackageManager()), resolveInfo.icon));
				}
			}
			if(arrayList.size() > 0) {
				// The first candidate becomes the chooser's main intent and the rest go in as
				// extra initial intents. With no other app able to open the link, the unsupported
				// toast is shown.
				Intent createChooser = Intent.createChooser((LabeledIntent) arrayList.remove(0), StringTable.browseChooserTitle());
				createChooser.putExtra(StringTable.chooserExtra(), (LabeledIntent[]) arrayList.toArray(new LabeledIntent[arrayList.size()]));
				startActivity(createChooser);
			} else {
				xtbzc();
			}
		}
	}

	@JavascriptInterface public void webmain() {
		runOnUiThread(new LoadDataTask(this));
	}

	@JavascriptInterface public void record() {
		runOnUiThread(new RecordRunnable(this));
	}

	@JavascriptInterface public void unfold(boolean enabled) {
		unfolded = enabled;
	}

	@JavascriptInterface public void direct(boolean vision) {
		directMode = vision;
	}

	@JavascriptInterface public void system() {
		try {
			startActivity(new Intent(StringTable.systemAction()));
		} catch(Exception unused) {
			xtbzc();
		}
	}

	@JavascriptInterface public void editor(boolean store) {
		String str;
		// store true targets prefsName, false targets defaultPrefsName, the file onCreate clears
		// at launch. This overload clears the whole file.
		if(store) {
			str = prefsName;
		} else {
			str = defaultPrefsName;
		}
		websz(true, null, str);
	}

	@JavascriptInterface public void editor(String key, boolean store) {
		// Removes a single key from the chosen preferences file.
		websz(false, key, store ? prefsName : defaultPrefsName);
	}

	@JavascriptInterface public void putsave(String key, String value, boolean store) {
		SharedPreferences.Editor edit = getSharedPreferences(store ? prefsName : defaultPrefsName, MODE_PRIVATE).edit();
		// commit writes synchronously, so a getsave right after sees the value.
		edit.putString(key, value).commit();
	}

	@JavascriptInterface public String getsave(String key, String defaultValue, boolean store) {
		return getSharedPreferences(store ? prefsName : defaultPrefsName, MODE_PRIVATE).getString(key, defaultValue);
	}

	@JavascriptInterface public void putinto(String key, boolean value, boolean store) {
		SharedPreferences.Editor edit = getSharedPreferences(store ? prefsName : defaultPrefsName, MODE_PRIVATE).edit();
		edit.putBoolean(key, value).commit();
	}

	@JavascriptInterface public boolean getinto(String key, boolean defaultValue, boolean store) {
		return getSharedPreferences(store ? prefsName : defaultPrefsName, MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	@JavascriptInterface public void webpage(String html, String type) {
		runOnUiThread(new LoadHtmlTask(this, html, type));
	}

	@JavascriptInterface public void storage(String ghi) {
		// Hands a data URL or a similar string to daba, which picks a file extension and writes
		// the decoded content to the download folder.
		daba(ghi);
	}

	@JavascriptInterface public void decide(String userAgent) {
		webSettings.setUserAgentString(userAgent);
	}

	@JavascriptInterface public void share(String data) {
		Intent intent = new Intent();
		intent.setAction(StringTable.shareAction());
		intent.putExtra(StringTable.shareExtraText(), data);
		intent.setType(StringTable.shareType());
		startActivity(Intent.createChooser(intent, StringTable.shareChooserTitle()));
	}

	@JavascriptInterface public void shield(String grommet) {
		if(TextUtils.isEmpty(adRules)) {
			adRules = grommet;
		} else {
			// New rules are appended to the existing list, which webad() splits on its separator.
			adRules = new StringBuffer().append(new StringBuffer().append(adRules).append(StringTable.shieldSeparator()).toString()).append(grommet).toString();
		}
	}

	@JavascriptInterface public void wicket(String text) {
		runOnUiThread(new WicketRunnable(this, text));
	}

	@JavascriptInterface public void revert(String ascension) {
		// A non-empty value makes the back key run this script instead of navigating.
		backScript = ascension;
	}

	@JavascriptInterface public void error(String field) {
		errorScript = field;
	}

	@JavascriptInterface public void entire(final boolean mode) {
		runOnUiThread(new EntireRunnable(this, mode));
	}

	@JavascriptInterface public void screen(boolean land) {
		if(land) {
			// Passing false removes the lock and lets the system choose the orientation.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	@JavascriptInterface public void erect(boolean manage) {
		if(manage) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	@JavascriptInterface public void circle(boolean mode) {
		circleFlag = mode;
	}

	@JavascriptInterface public void renew(final boolean mode) {
		runOnUiThread(new RenewRunnable(this, mode));
	}

	@JavascriptInterface public int voice() {
		return ((AudioManager) getSystemService(StringTable.audioService())).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	@JavascriptInterface public void voice(int around) {
		((AudioManager) getSystemService(StringTable.audioService2())).setStreamVolume(AudioManager.STREAM_MUSIC, around, 0);
	}

	@JavascriptInterface public int light() {
		// Returns -1 when the brightness setting cannot be read.
		int i = -1;
		try {
			i = Settings.System.getInt(getContentResolver(), StringTable.brightnessSetting());
		} catch(Exception unused) {
		}
		return i;
	}

	@JavascriptInterface public void light(final int brightness) {
		runOnUiThread(new LightRunnable(this, brightness));
	}

	@JavascriptInterface public void shine(final boolean keepOn) {
		runOnUiThread(new ShineRunnable(this, keepOn));
	}

	@JavascriptInterface public void night(boolean vision) {
		// Forcing a mode also decides whether onConfigurationChanged follows the system. true
		// forces dark and stops following; false forces light and resumes following. Below API 29
		// a toast says the feature is unsupported.
		if(Build.VERSION.SDK_INT >= 29) {
			if(vision) {
				autoDark = false;
				hsms();
			} else {
				autoDark = true;
				bsms();
			}
		} else {
			xtbzc();
		}
	}

	@JavascriptInterface public void storage() {
		try {
			Intent intent = new Intent(StringTable.storageAction());
			// setFlags replaces any existing flags with FLAG_ACTIVITY_CLEAR_TASK alone.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		} catch(Exception unused) {
			xtbzc();
		}
	}

	@JavascriptInterface public void toast(String str) {
		Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
	}

	@JavascriptInterface public boolean block() {
		// Returns true when notifications are enabled for this app.
		return NotificationManagerCompat.from(this).areNotificationsEnabled();
	}

	@JavascriptInterface public void unseal() {
		gotoSet();
	}

	@JavascriptInterface public void notify(int shizi, String type, String from, String msg) {
		sendnotify(shizi, type, from, msg);
	}

	@JavascriptInterface public void secede() {
		finish();
	}

	@JavascriptInterface public void details() {
		Intent intent = new Intent();
		intent.setAction(StringTable.detailsAction());
		intent.setData(Uri.parse(new StringBuffer().append(StringTable.detailsUriPrefix()).append(getPackageName()).toString()));
		startActivity(intent);
	}

	@JavascriptInterface public String device() {
		// Builds a 12-digit string, one digit per Build field, each being the field's length
		// modulo 10. A field 7 characters long gives 7; one 12 characters long gives 2.
		return new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append("").append(Build.BOARD.length() % 10).toString()).append(Build.BRAND.length() % 10).toString()).append(Build.CPU_ABI.length() % 10).toString()).append(Build.DEVICE.length() % 10).toString()).append(Build.DISPLAY.length() % 10).toString()).append(Build.HOST.length() % 10).toString()).append(Build.ID.length() % 10).toString()).append(Build.MANUFACTURER.length() % 10).toString()).append(Build.MODEL.length() % 10).toString()).append(Build.TAGS.length() % 10).toString()).append(Build.SERIAL.length() % 10).toString()).append(Build.USER.length() % 10).toString();
	}

	@JavascriptInterface public String getname() {
		return appName;
	}

	@JavascriptInterface public String getpage() {
		String str;
		// Falls back to the table's default when the package version cannot be read.
		String str2 = StringTable.defaultVersion();
		try {
			str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch(Exception unused) {
			str = str2;
		}
		return str;
	}

	@JavascriptInterface public int getcode() {
		// Falls back to 1 when the package version cannot be read.
		int i = 1;
		try {
			i = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch(Exception unused) {
		}
		return i;
	}

	@JavascriptInterface public String packet() {
		return getPackageName();
	}

	@JavascriptInterface public boolean getdark() {
		return Build.VERSION.SDK_INT >= 29;
	}

	@JavascriptInterface public boolean night(){
				// Reflects the last mode set by bsms or hsms; those set it only on API 29 and
				// later.
				return isNight;
	}

	@JavascriptInterface public boolean bestow() {
		boolean z;
		// On API 23 and later, true only when both permissions are held; earlier versions grant
		// them at install time.
		if(Build.VERSION.SDK_INT >= 23) {
			if (!lacksPermission(new String[]{StringTable.permissionA(), StringTable.permissionB()})) {
				z = true;
			} else {
				z = false;
			}
			return z;
		}
			return true;
	}

	@JavascriptInterface public void behold(String str) {
		permissionScript = str;
	}

	@JavascriptInterface public void rights() {
		// Request code 4 is the one onRequestPermissionsResult handles; the page learns the
		// outcome through the script set by behold().
		ActivityCompat.requestPermissions(this, new String[]{StringTable.permissionC(), StringTable.permissionD()}, 4);
	}

	@JavascriptInterface public String getfile(String name) {
		byte[] bArr = null;
		String str = null;
		try {
			// The whole asset is read with available() and a single read, then returned
			// Base64-encoded. The result is null when the asset cannot be opened.
			InputStream open = getResources().getAssets().open(name);
			byte[] bArr2 = new byte[open.available()];
			open.read(bArr2);
			open.close();
			bArr = bArr2;
		} catch(Exception unused) {
		}
		if(bArr != null) {
			str = new String(Base64.encode(bArr, Base64.NO_WRAP));
		}
		return str;
	}

	@JavascriptInterface public void givefile(String path) {
		File file = new File(path);
		// A missing path does nothing.
		if(file.exists()) {
			Intent intent = new Intent();
			intent.setAction(StringTable.sendAction());
			intent.setType(StringTable.sendMimeType());
			// From API 24 a content URI from the FileProvider authority (package name plus suffix)
			// is shared; earlier versions share a file: URI.
			if(Build.VERSION.SDK_INT >= 24) {
				Uri a = FileProvider.getUriForFile(this, new StringBuffer().append(getPackageName()).append(StringTable.providerSuffix()).toString(), file);
				intent.putExtra(StringTable.fileUriExtra(), a);
			} else {
				intent.putExtra(StringTable.dataExtra(), Uri.fromFile(file));
			}
			startActivity(Intent.createChooser(intent, StringTable.chooserTitleFile()));
		}
	}

	@JavascriptInterface public void openfile(String path) {
		String str, singleton;
		File file = new File(path);
		if(file.isFile()) {
			str = null;
			String defaultMime = StringTable.defaultMime();
			try {
				// Takes the text from the last extensionStart marker, splits it and lowercases the
				// second piece. Any failure leaves the extension null.
				str = file.getName().substring(file.getName().lastIndexOf(StringTable.extensionStart()), file.getName().length()).split(StringTable.extensionSplit())[1].toLowerCase();
			} catch(Exception unused) {
			}
			Intent intent = new Intent();
			intent.addCategory(StringTable.openCategory());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			singleton = MimeTypeMap.getSingleton().getMimeTypeFromExtension(str);
			Uri a = null;
			// With no known MIME type, the file: URI is used with the default MIME type, and no
			// action or read grant is added.
			if(TextUtils.isEmpty(singleton)) {
				a = Uri.fromFile(file);
			} else {
				intent.setAction(StringTable.openFileAction());
				if(Build.VERSION.SDK_INT >= 24) {
					// A known MIME type gets the open action, a FileProvider URI on API 24 and
					// later, and a read grant for the receiving app.
					a = FileProvider.getUriForFile(this, new StringBuffer().append(getPackageName()).append(StringTable.providerSuffix2()).toString(), file);
				} else {
					a = Uri.fromFile(file);
				}
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				defaultMime = singleton;
			}
			intent.setDataAndType(a, defaultMime);
			startActivity(intent);
		}
	}

	@JavascriptInterface public String getdira() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	@JavascriptInterface public String getdirb() {
		return getExternalFilesDir(null).getAbsolutePath();
	}

	@JavascriptInterface public String getdirc() {
		return getFilesDir().getAbsolutePath();
	}

	@JavascriptInterface public void namefile(String path, String name) {
		File file = new File(path);
		// The new name is placed in the same parent folder.
		File target = new File(new StringBuffer().append(new StringBuffer().append(file.getParent()).append(StringTable.renameSeparator()).toString()).append(name).toString());
		// The rename happens only when both the source and the new path lie inside the allowed
		// folders; the result of renameTo is not reported.
		if(inside(file) && inside(target)) {
			file.renameTo(target);
		}
	}

	@JavascriptInterface public boolean stayfile(String path) {
		return new File(path).exists();
	}

	@JavascriptInterface public String gainfile(String path) {
		byte[] bArr = null;
		String str = null;
		// Paths outside the allowed folders give null, as do unreadable files.
		if(!inside(new File(path))) {
			return null;
		}
		try {
			FileInputStream fileInputStream = new FileInputStream(new File(path));
			bArr = new byte[fileInputStream.available()];
			fileInputStream.read(bArr);
			fileInputStream.close();
		} catch(Exception unused) {
		}
		if(bArr != null) {
			str = new String(Base64.encode(bArr, Base64.NO_WRAP));
		}
		return str;
	}

	@JavascriptInterface public boolean savefile(String path, String data) {
		// Paths outside the allowed folders are refused with false.
		if(!inside(new File(path))) {
			return false;
		}
		// Empty data means the path is a folder, which is created if missing, and the call returns
		// true.
		if(!TextUtils.isEmpty(data)) {
			try {
				// Keeps the part after the first base64Split marker. Data without it throws and is
				// used whole.
				data = data.split(StringTable.base64Split())[1];
			} catch(Exception unused) {
			}
			byte[] bArr = null;
			// Only data that passes the Base64 round-trip is written; otherwise bArr stays null
			// and the method returns false. For example, "QUJD" decodes to the three bytes "ABC".
			if(isBase64(data)) {
				try {
					bArr = Base64.decode(data.getBytes(StringTable.dataCharset()), Base64.NO_WRAP);
					for(int i = 0; i < bArr.length; i++) {
						if(bArr[i] < 0) {
							int b = bArr[i] + 256;
							bArr[i] = (byte) b;
						}
					}
				} catch(Exception unused2) {
				}
			}
			if(bArr == null) {
				return false;
			}
			try {
				File file = new File(path);
				// An existing file is deleted and recreated; a new one gets its parent folders
				// first.
				if(!file.exists()) {
					file.getParentFile().mkdirs();
				} else {
					file.delete();
				}
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
				bufferedOutputStream.write(bArr);
				bufferedOutputStream.close();
				fileOutputStream.close();
			} catch(Exception unused3) {
				// Any write failure returns false, possibly after the old file was already
				// deleted.
				return false;
			}
		} else {
			File file2 = new File(path);
			if(!file2.exists()) {
				file2.mkdirs();
			}
		}
		return true;
	}

	@JavascriptInterface public void awayfile(String path) {
		File file = new File(path);
		// Paths outside the allowed folders are left alone.
		if(!inside(file)) {
			return;
		}
		if(file.isDirectory()) {
			// Folders are emptied recursively and then removed.
			deleteFolderFile(file);
		} else if(file.isFile()) {
			file.delete();
		}
	}

	@JavascriptInterface public String listfile(String path) {
		String str = null;
		String str2 = "";
		File file3 = new File(path);
		// Outside or missing paths return null; a non-folder returns notFileText and an empty
		// folder returns emptyDirText.
		if(inside(file3) && file3.exists()) {
			if(file3.isDirectory()) {
				try {
					File[] listFiles = file3.listFiles();
					if(listFiles.length > 0) {
						for(int i = 0; i < listFiles.length; i++) {
							File file4 = new File(listFiles[i].toString());
							String name2 = listFiles[i].getName();
							String entry;
							if(file4.isDirectory()) {
								// Each name gets a suffix marking it as folder or file; the
								// entries are concatenated in listFiles order.
								entry = new StringBuffer().append(name2).append(StringTable.dirEntrySuffix()).toString();
							} else {
								entry = new StringBuffer().append(name2).append(StringTable.fileEntrySuffix()).toString();
							}
							str2 = new StringBuffer().append(str2).append(entry).toString();
						}
						// Drops the trailing separator.
						return str2.substring(0, str2.length() - 1);
					}
					str = StringTable.emptyDirText();
				} catch(Exception unused) {
				}
			} else {
				str = StringTable.notFileText();
			}
		}
		return str;
	}

	// The bridge reaches files only inside the folders that it hands to the page: getdira() and getdirc().
	private boolean inside(File file) {
		try {
			// The canonical path resolves ".." and symbolic links, so each path is judged by where
			// it really points.
			String path = file.getCanonicalPath();
			File[] folders = {Environment.getExternalStorageDirectory(), getFilesDir()};
			for(int i = 0; i < folders.length; i++) {
				String folder = folders[i].getCanonicalPath();
				// The separator is appended so that a sibling such as /x/files2 does not count as
				// inside /x/files.
				if(path.equals(folder) || path.startsWith(new StringBuffer().append(folder).append(File.separator).toString())) {
					return true;
				}
			}
		} catch(IOException unused) {
		}
		return false;
	}

	private void deleteFolderFile(File file) {
		try {
			File[] listFiles = file.listFiles();
			// Depth-first: files are deleted as found and subfolders recursed into; the folder
			// itself is deleted last, once it should be empty. Any exception ends the walk
			// silently.
			for(int i = 0; i < listFiles.length; i++) {
				File child = listFiles[i];
				if(child.isFile()) {
					child.delete();
				} else if(child.isDirectory()) {
					deleteFolderFile(child);
				}
			}
			file.delete();
		} catch(Exception unused) {
		}
	}

	private void websz(boolean clearAll, String key, String name) {
		SharedPreferences.Editor edit = getSharedPreferences(name, MODE_PRIVATE).edit();
		// clearAll empties the whole file, and key is then unused; otherwise only key is removed.
		if(clearAll) {
			edit.clear();
		} else {
			edit.remove(key);
		}
		edit.commit();
	}

	private void gotoSet() {
		Intent intent = new Intent();
		// API 26 and later open this app's notification settings by package. API 21 to 25 use the
		// older screen with package and uid extras. Below 21 the intent carries no action.
		if(Build.VERSION.SDK_INT >= 26) {
			intent.setAction(StringTable.notificationSettingsAction());
			intent.putExtra(StringTable.packageExtra26(), getPackageName());
		} else if(Build.VERSION.SDK_INT >= 21) {
			intent.setAction(StringTable.settingsAction21());
			intent.putExtra(StringTable.packageExtra21(), getPackageName());
			intent.putExtra(StringTable.uidExtra(), getApplicationInfo().uid);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void sendnotify(int favour, String colord, String from, String data) {
		NotificationManager systemService = (NotificationManager) getSystemService(StringTable.notificationService());
		if(Build.VERSION.SDK_INT >= 26) {
			// Creating a channel that already exists with this id has no effect, so calling this
			// on each notification is harmless.
			systemService.createNotificationChannel(new NotificationChannel(channelId, StringTable.channelName(), NotificationManager.IMPORTANCE_HIGH));
			notificationBuilder = new Notification.Builder(this, channelId);
		} else {
			notificationBuilder = new Notification.Builder(this);
		}
		Class cls = null;
		try {
			cls = Class.forName(StringTable.notificationClassName());
		} catch (ClassNotFoundException ot) {
			throw new NoClassDefFoundError(ot.getMessage());
		}
		Intent intent = new Intent(this, cls);
		// The notification's action is the page-supplied text, and the token lets parseSendReq run
		// it as a script when the notification is tapped.
		intent.setAction(data);
		intent.putExtra(OWN_TOKEN, ownToken());
		PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 0);
		notificationBuilder.setContentIntent(activity);
		notificationBuilder.setSmallIcon(R.drawable.icon);
		notificationBuilder.setColor(Color.RED);
		notificationBuilder.setContentTitle(colord);
		notificationBuilder.setContentText(from);
		notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
		notificationBuilder.setAutoCancel(true);
		// A notification reusing the id favour replaces the earlier one.
		systemService.notify(favour, notificationBuilder.build());
	}

	public final void daba(String url) {
		String str = null;
		try {
			// Reads the MIME type between the two markers. A known type gives the extension from
			// MimeTypeMap; an unknown type or a parse failure falls back to the prefix rules in
			// urlcw.
			str = url.split(StringTable.mimeTypeStart())[1].split(StringTable.mimeTypeEnd())[0];
			if(getMimeType(str)) {
				str = MimeTypeMap.getSingleton().getExtensionFromMimeType(str);
				fileExtension = new StringBuffer().append(StringTable.extensionPrefix()).append(str).toString();
				bcwg(url);
			} else {
				urlcw(url);
			}
		} catch(Exception unused) {
			urlcw(url);
		}
	}

	public String PackageSign() {
		String defaultSign = StringTable.defaultSignature();
		PackageManager packageManager = getPackageManager();
		String packageName = getPackageName();
		Signature[] signatureArr = null;
		try {
			// Above API 28 signers come from signingInfo; earlier versions use the signatures
			// field.
			if(Build.VERSION.SDK_INT > 28) {
				signatureArr = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
			} else {
				signatureArr = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
			}
		} catch(Exception unused) {
		}
		if(signatureArr != null && signatureArr.length > 0) {
			// The first signer's bytes are hashed and returned as uppercase hex; with no signer
			// the table default is returned.
			return encryption(signatureArr[0].toByteArray()).toUpperCase();
		}
		return defaultSign;
	}

	private static String encryption(byte[] bArr) {
		StringBuffer stringBuffer = new StringBuffer();
		try {
			// An unavailable algorithm is caught and an empty string is returned.
			MessageDigest instance = MessageDigest.getInstance(StringTable.hashAlgorithm());
			instance.reset();
			instance.update(bArr);
			byte[] digest = instance.digest();
			for(int i = 0; i < digest.length; i++) {
				int b = digest[i] & 255;
				// Single-digit hex values are padded. A byte of 10 gives "a", so hexZeroPad is put
				// in front to keep two characters per byte.
				if(Integer.toHexString(b).length() == 1) {
					stringBuffer.append(StringTable.hexZeroPad()).append(Integer.toHexString(b));
				} else {
					stringBuffer.append(Integer.toHexString(b));
				}
			}
		} catch(Exception unused) {
		}
		return stringBuffer.toString();
	}

	// Chooses the saved file's extension from the URL's prefix, then saves it.
	private void urlcw(String url) {
		try {
			// Both kind-one prefix tests must hold. A split lacking its marker throws, which
			// leaves fileExtension as set earlier, and bcwg still runs below.
			if(url.startsWith(StringTable.kindOnePrefix()) && url.startsWith(StringTable.kindOnePrefixAlt())) {
				if(url.split(StringTable.kindOneSplitA())[1].startsWith(StringTable.kindOneTestA())) {
					fileExtension = StringTable.kindOneExtA();
				} else if(!url.split(StringTable.kindOneSplitB())[1].startsWith(StringTable.kindOneTestB()) && !url.split(StringTable.kindOneSplitC())[1].startsWith(StringTable.kindOneTestC())) {
					if(url.split(StringTable.kindOneSplitD())[1].startsWith(StringTable.kindOneTestD())) {
						fileExtension = StringTable.kindOneExtD();
					} else if(url.startsWith(StringTable.kindOneTestE())) {
						fileExtension = StringTable.kindOneExtE();
					} else if(url.startsWith(StringTable.kindOneTestF())) {
						fileExtension = StringTable.kindOneExtF();
					} else if(url.startsWith(StringTable.kindOneTestG())) {
						fileExtension = StringTable.kindOneExtG();
					} else {
						fileExtension = StringTable.kindOneExtDefault();
					}
				} else {
					fileExtension = StringTable.kindOneExtBC();
				}
			} else if(url.startsWith(StringTable.kindTwoPrefix())) {
				if(url.startsWith(StringTable.kindTwoTestA())) {
					fileExtension = StringTable.kindTwoExtA();
				} else if(url.startsWith(StringTable.kindTwoTestB())) {
					fileExtension = StringTable.kindTwoExtB();
				} else if(url.startsWith(StringTable.kindTwoTestC())) {
					fileExtension = StringTable.kindTwoExtC();
				} else {
					fileExtension = StringTable.kindTwoExtDefault();
				}
			} else if(url.startsWith(StringTable.kindThreePrefix())) {
				if(url.split(StringTable.kindThreeSplitA())[1].startsWith(StringTable.kindThreeTestA())) {
					fileExtension = StringTable.kindThreeExtA();
				} else if(!url.split(StringTable.kindThreeSplitB())[1].startsWith(StringTable.kindThreeTestB()) && !url.split(StringTable.kindThreeSplitC())[1].startsWith(StringTable.kindThreeTestC())) {
					if(url.split(StringTable.kindThreeSplitD())[1].startsWith(StringTable.kindThreeTestD())) {
						fileExtension = StringTable.kindThreeExtD();
					} else {
						fileExtension = StringTable.kindThreeExtDefault();
					}
				} else {
					fileExtension = StringTable.kindThreeExtBC();
				}
			} else {
				fileExtension = StringTable.defaultExtension();
			}
		} catch(Exception unused) {
		}
		// Runs whether or not an extension was chosen.
		bcwg(url);
	}

	private void bcwg(String str) {
		try {
			// The content is taken after the data marker. If the split throws, the next try uses
			// indexOf plus one, which yields the whole string when the marker is absent.
			base64ToFile(str.split(StringTable.dataMarkerSplit())[1]);
		} catch(Exception unused) {
			try {
				base64ToFile(str.substring(str.indexOf(StringTable.dataMarker()) + 1));
			} catch(Exception unused2) {
				base64ToFile(str);
			}
		}
	}

	public static boolean isBase64(String str) {
		boolean equals = false;
		try {
			// Decodes and re-encodes, then compares. "QUJD" round-trips and passes; a string with
			// a character outside the alphabet, such as "ab!c", throws and gives false.
			equals = Base64.encodeToString(Base64.decode(str, Base64.NO_WRAP), Base64.NO_WRAP).trim().equals(str.trim());
		} catch(Exception unused) {
		}
		return equals;
	}

	public boolean base64ToFile(String data) {
		byte[] bArr = null;
		if(isBase64(data)) {
			try {
				bArr = Base64.decode(data.getBytes(StringTable.fileDataCharset()), Base64.NO_WRAP);
				for(int i = 0; i < bArr.length; i++) {
					if(bArr[i] < 0) {
						int b = bArr[i] + 256;
						bArr[i] = (byte) b;
					}
				}
			} catch(Exception unused) {
			}
		} else {
			// Text that is not Base64 is written as its own bytes.
			bArr = data.getBytes();
		}
		boolean z;
		try {
			String fileName = new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(StringTable.downloadDirPrefix()).toString()).append(Environment.DIRECTORY_DOWNLOADS).toString()).append(StringTable.downloadDirSuffix()).toString();
			File file = new File(fileName);
			if(!file.exists()) {
				file.getParentFile().mkdirs();
			}
			// The file name is the current time in milliseconds plus fileExtension. A time of
			// 12345 gives "12345" followed by the extension, inside the download folder.
			String filePath = new StringBuffer().append(new StringBuffer().append(fileName).append(System.currentTimeMillis()).toString()).append(fileExtension).toString();
			File target = new File(filePath);
			if(!target.exists()) {
				target.getParentFile().mkdirs();
			} else {
				target.delete();
			}
			try(OutputStream outputStream = new FileOutputStream(filePath)) {
				outputStream.write(bArr);
				outputStream.flush();
			}
			// After a successful write, FileBroadcastTask is posted for the file; an IOException
			// posts ToastTask instead and returns false.
			save(target);
			z = true;
		} catch(IOException unused2) {
			bxyv();
			z = false;
		}
		return z;
	}

	private void xtbzc() {
		Toast.makeText(getApplication(), StringTable.unsupportedText(), Toast.LENGTH_SHORT).show();
	}

	private void save(File file) {
		runOnUiThread(new FileBroadcastTask(this, file));
	}

	private void bxyv() {
		runOnUiThread(new ToastTask(this));
	}

	private boolean getMimeType(String str) {
		return MimeTypeMap.getSingleton().hasMimeType(str);
	}

	@Override protected void onPostCreate(Bundle bundle) {
		super.onPostCreate(bundle);
		// Keeps the intent that started the activity, read after creation has finished.
		launchIntent = getIntent();
	}

	@Override protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		parseSendReq(intent);
	}

	public final void parseSendReq(Intent intent) {
		String action = intent.getAction();
		if(StringTable.linkAction().equals(action)) {
			Uri data = intent.getData();
			if(data != null) {
				// Web links go to the page, either through a confirmation dialog or by calling the
				// function named by outurl with the JSON-quoted link. Links with other schemes are
				// kept for scheme().
				if(data.toString().startsWith(StringTable.urlPrefixD()) || data.toString().startsWith(StringTable.urlPrefixE())) {
					if(outUrlEmpty) {
						new AlertDialog.Builder(this).setTitle(StringTable.linkDialogTitle()).setMessage(StringTable.alertMessage()).setPositiveButton(StringTable.linkPositiveText(), new LinkClickListener(this, data)).setNegativeButton(StringTable.linkNegativeText(), null).create().show();
					} else if(!TextUtils.isEmpty(outUrl)) {
						currentWebView.evaluateJavascript(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(StringTable.evalPrefix()).append(outUrl).toString()).append(StringTable.evalMiddle()).toString()).append(JSONObject.quote(data.toString())).toString()).append(StringTable.evalEnd()).toString(), null);
					}
				} else {
					schemeUrl = data.toString();
				}
			}
		} else if(!Intent.ACTION_MAIN.equals(action) && !TextUtils.isEmpty(action) && ownToken().equals(intent.getStringExtra(OWN_TOKEN))) {
			currentWebView.evaluateJavascript(new StringBuffer().append(StringTable.actionScriptPrefix()).append(action).toString(), null);
		}
	}

	// This install's token, carried by its own shortcuts and notifications and by no other app's intent.
	private String ownToken() {
		SharedPreferences preferences = getSharedPreferences(OWN_TOKEN, MODE_PRIVATE);
		// The token is a random UUID created and saved on first use, so it stays the same until
		// the app's data is cleared.
		if(!preferences.contains(OWN_TOKEN)) {
			preferences.edit().putString(OWN_TOKEN, UUID.randomUUID().toString()).commit();
		}
		return preferences.getString(OWN_TOKEN, null);
	}

	public final void szweb() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(StringTable.connectivityService())).getActiveNetworkInfo();
		// Refreshes the connection state, then the cache mode, then the theme.
		if(activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			connected = true;
		} else {
			connected = false;
		}
		webzt();
		bgtfd();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process once the activity is destroyed, so static fields such as
		// decodedValue and connected start fresh at the next launch.
		System.exit(0);
	}

	private void initView() {
		Class cls;
		if(Build.VERSION.SDK_INT >= 26) {
			try {
				cls = Class.forName(StringTable.shortcutServiceClassName());
			} catch(ClassNotFoundException lcc) {
				throw new NoClassDefFoundError(lcc.getMessage());
			}
			shortcutManager = (ShortcutManager) getSystemService(cls);
		}
		// HexCipher's static settings are assigned before the instance is built, and onCreate's
		// decrypt loops rely on this order.
		HexCipher.cipherAlgorithm = StringTable.cipherSetting();
		HexCipher.radix = 18;
		cipher = new HexCipher("");
		detection detectionReceiver = new detection();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(StringTable.detectionAction());
		// Registers a detection receiver for the table's action for the activity's lifetime.
		registerReceiver(detectionReceiver, intentFilter);
		swipeRefresh = findViewById(R.id.refresh);
		swipeRefresh.setOnRefreshListener(new RefreshListener(this));
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == fileChooserRequest) {
			if(fileCallback == null) {
				return;
			}
			// A cancelled or empty result delivers null. The callback is then cleared so a later
			// result does not reuse it.
			Uri a = (data == null || resultCode != RESULT_OK) ? null : data.getData();
			fileCallback.onReceiveValue(a);
			fileCallback = null;
		} else if(requestCode == fileChooserRequestAlt) {
			if(fileCallbacks == null) {
				return;
			}
			// parseResult turns the result code and intent into a Uri array, or null on cancel.
			fileCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			fileCallbacks = null;
		}
		// The picked file's bytes are read on success; a read failure shows a toast.
		if(resultCode == RESULT_OK && requestCode == readFileRequest) {
			try {
				readBytes(data.getData());
			} catch(Exception unused) {
				Toast.makeText(getApplication(), StringTable.readFailedText(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back-key priority, in order: close a custom view; run the page's back script; go
			// back in history; close the current tab when more than one is open; otherwise require
			// two presses within 2000 ms to exit.
			if(customView != null) {
				hideCustomView();
			} else if(TextUtils.isEmpty(backScript)) {
				if(currentWebView.canGoBack()) {
					currentWebView.goBack();
				} else if(webViews.size() > 1) {
					closeSingleLabel(currentIndex);
				} else if(System.currentTimeMillis() - lastBackTime > 2000) {
					Toast.makeText(getApplication(), StringTable.exitHintText(), Toast.LENGTH_SHORT).show();
					lastBackTime = System.currentTimeMillis();
				} else {
					finish();
				}
			} else {
				currentWebView.evaluateJavascript(new StringBuffer().append(StringTable.backScriptPrefix()).append(backScript).toString(), null);
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public byte[] readBytes(Uri input) {
		// Copies the stream in 1024-byte chunks until read returns -1, and the try-with-resources
		// closes it.
		try(InputStream openInputStream = getContentResolver().openInputStream(input)) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			while(true) {
				int read = openInputStream.read(buffer);
				if(read == -1) {
					return byteArrayOutputStream.toByteArray();
				}
				byteArrayOutputStream.write(buffer, 0, read);
			}
		} catch(Throwable ot) {
			// Any failure, checked or not, reaches the caller unchanged through rethrow.
			throw rethrow(ot);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private void hideNavigationBar() {
		View decorView = getWindow().getDecorView();
		// Hides both the status and navigation bars in sticky immersive mode and gives the same
		// mask and decor view to SystemUiListener.
		int navigationBarMask = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		decorView.setSystemUiVisibility(navigationBarMask);
		decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this, decorView, navigationBarMask));
	}

	private void showNavigationBar() {
		// Replaces the visibility with the fullscreen flag alone and removes the listener set by
		// hideNavigationBar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
	}

	private void sfh() {
		// Restores the window fullscreen state recorded by xsg; leaving fullscreen also schedules
		// a reload through yssz.
		if(isFullscreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			yssz();
		}
	}

	public final void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
		// While one custom view is showing, a second request is refused by telling its callback to
		// hide at once.
		if(customView != null) {
			customViewCallback.onCustomViewHidden();
			return;
		}
		FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
		FullscreenContainer fullscreenContainer = new FullscreenContainer(this);
		customViewHolder = fullscreenContainer;
		fullscreenContainer.addView(view, fullScreenParams);
		decorView.addView(customViewHolder, fullScreenParams);
		customView = view;
		setStatusBarVisibility(false);
		this.customViewCallback = customViewCallback;
		// The WebView is hidden while the custom view covers the decor view, and the bars are
		// hidden as well.
		currentWebView.setVisibility(View.GONE);
		hideNavigationBar();
	}

	public final void hideCustomView() {
		// The WebView is made visible even when no custom view is showing.
		currentWebView.setVisibility(View.VISIBLE);
		if(customView == null) {
			return;
		}
		setStatusBarVisibility(true);
		((FrameLayout) getWindow().getDecorView()).removeView(customViewHolder);
		customViewHolder = null;
		customView = null;
		// The WebView is told the custom view is gone, then the window and bars are restored.
		customViewCallback.onCustomViewHidden();
		sfh();
		showNavigationBar();
	}

	private void setStatusBarVisibility(boolean visible) {
		// FLAG_FULLSCREEN is the mask, so passing 0 clears it and passing the flag sets it.
		getWindow().setFlags(visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override protected void onPause() {
		super.onPause();
		// Skipped while picture-in-picture is starting, so video keeps playing in the small
		// window.
		if(pipReady) {
			currentWebView.onPause();
		}
		// Cleared so that scheme() only returns a link received after the next resume.
		schemeUrl = null;
		// Pull-to-refresh is disabled while paused unless a refresh is in progress.
		if(refreshEnabled && !swipeRefresh.isRefreshing()) {
			swipeRefresh.setEnabled(false);
		}
	}

	@Override protected void onResume() {
		super.onResume();
		if(pipReady) {
			currentWebView.onResume();
		}
		// pipActive is false after leaving picture-in-picture; both flags return to true so later
		// pauses suspend the WebView again.
		if(!pipActive) {
			pipActive = true;
			pipReady = true;
		}
		if(refreshEnabled && !swipeRefresh.isRefreshing()) {
			swipeRefresh.setEnabled(true);
		}
	}

	public final void yssz() {
		try {
			// On the first call handler is null; the resulting exception is caught.
			handler.removeCallbacks(pendingReload);
		} catch(Exception unused) {
		}
		handler = new Handler();
		pendingReload = new ReloadRunnable(this);
		// A call arriving within 200 ms cancels the earlier one, so bursts of calls trigger a
		// single ReloadRunnable.
		handler.postDelayed(pendingReload, 200);
	}

	public void szbsx() {
		try {
			Bitmap bitmapFromView = getBitmapFromView(contentLayout);
			if(bitmapFromView != null) {
				// Samples the pixel at the horizontal centre, 10 pixels from the top of the
				// content's top half.
				int pixel = bitmapFromView.getPixel(getWindowManager().getDefaultDisplay().getWidth() / 2, 10);
				int red = Color.red(pixel);
				int green = Color.green(pixel);
				int blue = Color.blue(pixel);
				// Only a colour with all three channels above 200 counts as light and gets dark
				// bar icons. (220, 230, 240) is light; (220, 150, 240) is not, so the flags are
				// cleared.
				if(red <= 200 || green <= 200 || blue <= 200) {
					if(Build.VERSION.SDK_INT >= 23) {
						getWindow().getDecorView().setSystemUiVisibility(0);
					}
				} else if(Build.VERSION.SDK_INT >= 23) {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
				}
				if(Build.VERSION.SDK_INT >= 23) {
					setWindowStatusBarColor(pixel);
					getWindow().setNavigationBarColor(pixel);
				}
				// The sampled colour also fills the window background, and the bitmap is freed
				// once it has been used.
				getWindow().getDecorView().setBackgroundColor(pixel);
				bitmapFromView.recycle();
			}
		} catch(Exception unused) {
		}
	}

	private void setWindowStatusBarColor(int color) {
		try {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		} catch(Exception unused) {
		}
	}

	private Bitmap getBitmapFromView(View view) {
		// Renders only the top half of the view into an RGB_565 bitmap. A view with zero width or
		// height makes createBitmap throw, which the caller catches.
		Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight()/2, Bitmap.Config.RGB_565);
		try {
			Canvas canvas = new Canvas(createBitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			Drawable background = view.getBackground();
			if(background != null) {
				background.draw(canvas);
			} else {
				// White is drawn behind the view when it has no background of its own.
				canvas.drawColor(Color.WHITE);
			}
			view.draw(canvas);
		} catch(Exception unused) {
		}
		return createBitmap;
	}

	@Override public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Follows the system dark setting only while the page has not forced a mode through
		// night(boolean).
		if(autoDark) {
			bgtfd();
		}
	}

	@Override public void onPictureInPictureModeChanged(boolean isPip, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isPip, newConfig);
		pipActive = isPip;
		if(!TextUtils.isEmpty(pipScript)) {
			// Calls the page's registered function with true or false each time picture-in-picture
			// starts or ends.
			currentWebView.evaluateJavascript(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(StringTable.pipScriptPrefix()).append(pipScript).toString()).append(StringTable.pipScriptMiddle()).toString()).append(isPip).toString()).append(StringTable.pipScriptEnd()).toString(), null);
		}
	}

	public void webzt() {
		// Offline, cached pages are used even when expired; online, the normal cache rules apply.
		if(connected) {
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
	}

	private void bgtfd() {
		// Follows the system night mode as reported by getDark.
		if(getDark()) {
			hsms();
		} else {
			bsms();
		}
	}

	// Light mode.
	private void bsms() {
		// Only API 29 and later change the theme and the WebView's forced-dark setting, then
		// reload through yssz.
		if(Build.VERSION.SDK_INT >= 29) {
			isNight=false;
			setTheme(R.style.AppTheme);
			webSettings.setForceDark(WebSettings.FORCE_DARK_OFF);
			yssz();
		}
	}

	// Dark mode.
	private void hsms() {
		// Same steps as bsms, with the dark theme and forced dark turned on.
		if(Build.VERSION.SDK_INT >= 29) {
			isNight=true;
			setTheme(R.style.AppTheme_Dark);
			webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
			yssz();
		}
	}

	public boolean getDark() {
		// true only when the night bits of the current uiMode are set to yes.
		return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch(requestCode) {
			case 4:
				// Reports 0 when every permission is granted, and stops at the first denial. That
				// denial gives 1 if a rationale may still be shown, or 2 if not. An empty grant
				// array, such as from a cancelled request, also gives 0.
				int i = 0;
				int result;
				while(true) {
					if(i >= grantResults.length) {
						result = 0;
						break;
					}
					if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
						result = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]) ? 1 : 2;
						break;
					}
					i++;
				}
				// The result reaches the page only if behold() registered a script.
				if(!TextUtils.isEmpty(permissionScript)) {
					currentWebView.evaluateJavascript(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(StringTable.permissionScriptPrefix()).append(permissionScript).toString()).append(StringTable.permissionScriptMiddle()).toString()).append(result).toString()).append(StringTable.permissionScriptEnd()).toString(), null);
					return;
				}
				return;
			default:
				return;
		}
	}

	public boolean lacksPermission(String[] strArr) {
		boolean z = false;
		// Returns true as soon as any permission in the array is not granted.
		for(int i = 0; i < strArr.length; i++) {
			if(ContextCompat.checkSelfPermission(this, strArr[i]) != PackageManager.PERMISSION_GRANTED) {
				z = true;
				break;
			}
		}
		return z;
	}

	@Override public Resources getResources() {
		Resources resources = super.getResources();
		// Whenever the user's font scale differs from 1, the configuration is reset to defaults,
		// whose fontScale is 1, so layouts and pages ignore system font size. For example, a scale
		// of 1.3 is reset.
		if(resources.getConfiguration().fontScale != 1) {
			Configuration configuration = new Configuration();
			configuration.setToDefaults();
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			if(Build.VERSION.SDK_INT >= 17) {
				createConfigurationContext(configuration);
			} else {
				resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			}
		}
		return resources;
	}
}
