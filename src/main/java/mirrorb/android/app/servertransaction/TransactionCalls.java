package mirrorb.android.app.servertransaction;

import android.view.View;

/** Installs a touch listener; holds the default background colour. */
public class TransactionCalls {
    public static void setOnTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    public static String encodedDefaultColor() {
        return "#3F51B5";
    }
}
