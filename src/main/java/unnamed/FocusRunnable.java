/*
 * Gives the text field focus and then asks the input method service to show the soft keyboard for
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import mt.webapp.MainActivity;

public class FocusRunnable implements Runnable {
    private final MainActivity activity;
    private final EditText editText;

    @Override
    public void run() {
        // Focus is requested first because showSoftInput acts on the focused view; the flags value
        // 0 makes this a plain show request.
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    public FocusRunnable(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }
}
