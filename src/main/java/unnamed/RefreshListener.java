/*
 * Pull-to-refresh listener that reloads the activity's current WebView, looked up again on each
 * refresh so the reload always targets the view current at that moment.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import mt.webapp.MainActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MainActivity activity;

    @Override
    public void onRefresh() {
        activity.currentWebView.reload();
    }

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }
}
