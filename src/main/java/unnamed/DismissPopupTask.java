/*
 * Runnable that closes the given popup window when run, so the dismissal can be posted or delayed.
 */
package unnamed;

import android.widget.PopupWindow;

class DismissPopupTask implements Runnable {
    private final PopupWindow popup;

    @Override
    public void run() {
        popup.dismiss();
    }

    DismissPopupTask(BrowserWebViewClient client, PopupWindow popup) {
        this.popup = popup;
    }
}
