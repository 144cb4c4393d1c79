/*
 * Click handler that passes its intent to client.launchIntent and then closes the popup.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class OpenIntentListener implements View.OnClickListener {
    private final BrowserWebViewClient client;
    private final Intent intent;
    private final PopupWindow popup;

    @Override
    public void onClick(View v) {
        // The popup is dismissed only after the launch call returns, so it stays open if
        // launchIntent throws.
        client.launchIntent(intent);
        popup.dismiss();
    }

    OpenIntentListener(BrowserWebViewClient client, Intent intent, PopupWindow popup) {
        this.client = client;
        this.intent = intent;
        this.popup = popup;
    }
}
