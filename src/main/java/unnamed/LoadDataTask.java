/*
 * Loads the activity's stored HTML into its current WebView against activity.baseUrl, and does
 * nothing when htmlContent is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import mt.webapp.MainActivity;

import app.strings.StringDecoder;

public class LoadDataTask implements Runnable {
    private final MainActivity activity;

    @Override
    public void run() {
        if (!TextUtils.isEmpty(activity.htmlContent)) {
            activity.currentWebView.loadDataWithBaseURL(activity.baseUrl, activity.htmlContent, StringDecoder.getLoadMimeType(), StringDecoder.getLoadEncoding(), null);
        }
    }

    public LoadDataTask(MainActivity activity) {
        this.activity = activity;
    }
}
