/*
 * Tests the page-facing methods of MainActivity in groups: two key-value stores, file access kept
 * inside the bridge folders, app and device facts, intents, broadcasts, notifications and
 * shortcuts, and page and window settings. Each test starts from the freshly launched activity
 * that AppCase provides and checks results through Robolectric shadows.
 */
package mt.webapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.WindowManager;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest extends AppCase {

    @Test
    public void theTwoStoresKeepTheirOwnValues() {
        // The last argument picks the store, so the same key k holds one in the true store and two
        // in the false store.
        activity.putsave("k", "one", true);
        activity.putsave("k", "two", false);
        activity.putinto("b", true, true);
        assertEquals("one", activity.getsave("k", "none", true));
        assertEquals("two", activity.getsave("k", "none", false));
        assertTrue(activity.getinto("b", false, true));
        // b was put only in the true store, so the false store returns the default, false.
        assertFalse(activity.getinto("b", false, false));
        // editor with a key removes only that key from the chosen store, while the later
        // editor(false) empties the whole false store.
        activity.editor("k", true);
        assertEquals("none", activity.getsave("k", "none", true));
        assertEquals("two", activity.getsave("k", "none", false));
        activity.editor(false);
        assertEquals("none", activity.getsave("k", "none", false));
    }

    @Test
    public void filesAreSavedReadRenamedListedAndRemoved() {
        String dir = new File(activity.getdirc(), "box").getPath();
        assertEquals(activity.getFilesDir().getAbsolutePath(), activity.getdirc());
        // A folder that does not exist yet lists as null.
        assertNull(activity.listfile(dir));
        activity.savefile(dir + "/sub", "");
        // The content goes in as a data URL, and gainfile returns only the Base64 part after the
        // comma.
        activity.savefile(dir + "/a.txt", "data:text/plain;base64,aGk=");
        assertTrue(activity.stayfile(dir + "/a.txt"));
        assertEquals("aGk=", activity.gainfile(dir + "/a.txt"));
        // namefile takes a bare new name, and the file stays in the same folder.
        activity.namefile(dir + "/a.txt", "b.txt");
        assertFalse(activity.stayfile(dir + "/a.txt"));
        String list = activity.listfile(dir);
        assertTrue(list, list.contains("b.txt") && list.contains("sub"));
        // Listing a plain file returns the not-a-file text instead of a listing.
        assertEquals(StringTable.notFileText(), activity.listfile(dir + "/b.txt"));
        assertNull(activity.gainfile(dir + "/missing.txt"));
        assertNull(activity.getfile("missing.txt"));

        // Sharing wraps a send intent in a chooser, and the file goes out as a content URI in
        // EXTRA_STREAM.
        activity.givefile(dir + "/b.txt");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        activity.openfile(dir + "/b.txt");
        assertNotNull(shadowOf(activity).getNextStartedActivity().getData());
        // A missing file starts no activity.
        activity.givefile(dir + "/missing.txt");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // awayfile removes a whole folder, contents included.
        activity.awayfile(dir);
        assertFalse(activity.stayfile(dir));

        // Paths stay inside the folders that the bridge hands to the page.
        activity.putsave("k", "v", false);
        // shared_prefs sits beside the files folder, outside the bridge folders, so listing it or
        // reading the file putsave created there must fail.
        File prefs = new File(activity.getFilesDir().getParentFile(), "shared_prefs");
        assertNull(activity.listfile(prefs.getPath()));
        assertNull(activity.gainfile(prefs.listFiles()[0].getPath()));
        // A path that climbs out with .. is refused and must not create a file in the parent
        // folder.
        assertFalse(activity.savefile(activity.getdirc() + "/../escape.txt", "aGk="));
        assertFalse(new File(activity.getFilesDir().getParentFile(), "escape.txt").exists());
        // A delete aimed outside the folders is ignored, and the prefs folder remains.
        activity.awayfile(prefs.getPath());
        assertTrue(prefs.exists());
        // Content that is not Base64 is refused and leaves the file as it was.
        assertTrue(activity.savefile(activity.getdira() + "/keep.txt", "aGk="));
        assertFalse(activity.savefile(activity.getdira() + "/keep.txt", "not base64!"));
        assertEquals("aGk=", activity.gainfile(activity.getdira() + "/keep.txt"));
    }

    @Test
    public void appAndSystemFacts() throws Exception {
        assertEquals("mt.webapp", activity.packet());
        assertEquals(activity.getString(R.string.app_name), activity.getname());
        assertEquals("1.0", activity.getpage());
        assertEquals(1, activity.getcode());
        // device() must return a string of exactly 12 characters.
        assertEquals(12, activity.device().length());
        Signature signature = new Signature("0a0b0c");
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[] {signature});
        // The signing info is written straight into the package manager's record, so getsign reads
        // this signature.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("mt.webapp").signingInfo = signing;
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
        // The expected value is the SHA-256 of the signature bytes as 64 uppercase hex digits;
        // signum 1 keeps the BigInteger positive, and %064X pads it with leading zeros.
        assertEquals(String.format("%064X", new BigInteger(1, digest)), activity.getsign());
        assertTrue(activity.getdark());
        assertTrue(activity.getcut());
        assertTrue(activity.block());
        // exist answers false for a package that is not installed and true for the app itself.
        assertFalse(activity.exist("com.absent.app"));
        assertTrue(activity.exist("mt.webapp"));
    }

    @Test
    public void systemActionsStartIntentsAndBroadcasts() {
        activity.intent("mt.webapp.test.OPEN");
        assertEquals("mt.webapp.test.OPEN", shadowOf(activity).getNextStartedActivity().getAction());
        activity.purge("com.other.app");
        // purge puts the package name in the scheme-specific part of the started intent's data
        // URI.
        assertEquals("com.other.app", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());
        activity.share("text");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        activity.blare("mt.webapp.test.OUT", "key", "value");
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("value", out.getStringExtra("key"));
        // fetch listens for the action and calls the named JavaScript function with the extra, so
        // the quote in 4"2 must come back escaped inside a quoted string.
        activity.fetch("mt.webapp.test.IN", "payload", "onIn");
        activity.sendBroadcast(new Intent("mt.webapp.test.IN").putExtra("payload", "4\"2"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("javascript:onIn(\"4\\\"2\")", lastScript());
        // After radio, the same broadcast must no longer reach the page, so 43 never appears in a
        // script.
        activity.radio();
        activity.sendBroadcast(new Intent("mt.webapp.test.IN").putExtra("payload", "43"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(lastScript().contains("43"));

        activity.notify(7, "Title", "Body", "mt.webapp.test.TAP");
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android refuses the reserved default channel id and an empty channel name.
        NotificationChannel channel = notifications.getNotificationChannel(shadowOf(notifications).getNotification(7).getChannelId());
        assertNotEquals(NotificationChannel.DEFAULT_CHANNEL_ID, channel.getId());
        assertNotEquals("", channel.getName().toString());
        // The shortcut id is the number 3 as text, and endcut with the same number removes it.
        activity.setcut("Short", "", "mt.webapp.test.CUT", 3, true);
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        assertEquals("3", shortcuts.getDynamicShortcuts().get(0).getId());
        activity.endcut(3);
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());

        activity.behold("onRights");
        activity.rights();
        // The result comes in with request code 4 and a granted answer, and the script sent to
        // onRights must carry 0, the value of PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(4, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(lastScript().contains("onRights") && lastScript().contains("0"));
        activity.gopip(16, 9, "onPip");
        // Entering picture-in-picture must be reported to onPip with true.
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertTrue(lastScript().contains("onPip") && lastScript().contains("true"));

        activity.toast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // secede must finish the activity.
        activity.secede();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageAndWindowSettings() {
        // image(true) blocks network images, and video(false) then lifts the user-gesture
        // requirement for media.
        activity.image(true);
        assertTrue(activity.webSettings.getBlockNetworkImage());
        activity.video(false);
        assertFalse(activity.webSettings.getMediaPlaybackRequiresUserGesture());
        activity.decide("TestAgent/1");
        assertEquals("TestAgent/1", activity.webSettings.getUserAgentString());
        // entire sets and then clears FLAG_FULLSCREEN; only that bit of the window flags is
        // checked.
        activity.entire(true);
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.entire(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.screen(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Orientation requests replace each other, so the later erect(true) leaves the activity in
        // portrait.
        activity.erect(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        activity.light(51);
        // 51 divided by 255 is 0.2, which is checked within 0.01.
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        activity.shine(true);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // renew(false) must switch pull-to-refresh off.
        activity.renew(false);
        assertFalse(activity.swipeRefresh.isEnabled());
        activity.cache();
        // Cache and history clearing are checked on the shadow of the current WebView.
        assertTrue(shadowOf(web()).wasClearCacheCalled());
        activity.record();
        assertTrue(shadowOf(web()).wasClearHistoryCalled());
        activity.wicket("copied");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.webpage("https://site.test/", "<p>x</p>");
        // webpage loads the HTML with the given base URL, and the data must arrive unchanged.
        assertEquals("<p>x</p>", shadowOf(web()).getLastLoadDataWithBaseURL().data);
    }
}
