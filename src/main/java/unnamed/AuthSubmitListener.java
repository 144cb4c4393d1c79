/*
 * Dialog button handler that answers an HTTP authentication request with the user name and
 * password typed into its two text fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

class AuthSubmitListener implements DialogInterface.OnClickListener {
    private final HttpAuthHandler handler;
    private final EditText username;
    private final EditText password;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both fields are read when the button is pressed, not at construction, so any edits made
        // while the dialog is open are included.
        handler.proceed(username.getText().toString(), password.getText().toString());
    }

    AuthSubmitListener(BrowserWebViewClient client, HttpAuthHandler handler, EditText username, EditText password) {
        this.handler = handler;
        this.username = username;
        this.password = password;
    }
}
