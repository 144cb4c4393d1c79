/*
 * Click handler that closes the popup window it was given whenever the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements View.OnClickListener {
    private final PopupWindow popup;

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

    DismissPopupListener(BrowserWebViewClient client, PopupWindow popup) {
        this.popup = popup;
    }
}
