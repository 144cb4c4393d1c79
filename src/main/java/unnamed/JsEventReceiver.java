/*
 * Passes a broadcast's string extra, stored under the key activity.fetchAction, into the current
 * page by running a script that names the function held in activity.fetchExtra; nothing runs when
 * that name is empty.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import mt.webapp.MainActivity;

import app.strings.StringDecoder;

public class JsEventReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String inData = intent.getStringExtra(activity.fetchAction);
        if (!TextUtils.isEmpty(activity.fetchExtra)) {
            // JSONObject.quote makes the value an escaped JSON string literal, and a missing extra
            // goes through String.valueOf, so it arrives as the quoted text "null".
            String jScript = StringDecoder.getScriptHead() + activity.fetchExtra + StringDecoder.getScriptMiddle() + JSONObject.quote(String.valueOf(inData)) + StringDecoder.getScriptTail();
            activity.currentWebView.evaluateJavascript(jScript, null);
        }
    }

    public JsEventReceiver(MainActivity activity) {
        this.activity = activity;
    }
}
