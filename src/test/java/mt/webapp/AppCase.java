/*
 * Base class for the MainActivity tests: before each test it launches the activity with a launcher
 * intent, and it offers helpers to click dialog buttons, reach the current WebView and read the
 * last script that view ran.
 */
package mt.webapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts MainActivity as the launcher does, for the tests that drive it. */
abstract class AppCase {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    void start(Intent intent) {
        // setup() drives create, start and resume; idling the main looper afterwards runs any work
        // posted during start-up.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    /** Dialog buttons answer through the main looper. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    WebView web() {
        return activity.currentWebView;
    }

    String lastScript() {
        // Returns the last JavaScript that Robolectric's shadow recorded as evaluated by the
        // current WebView.
        return shadowOf(web()).getLastEvaluatedJavascript();
    }
}
