/*
 * Immutable snapshot of a dialog's settings. The constructor reads each value once through
 * DialogParamsBuilder's static getters and stores it in a final field, and the getters below only
 * hand back what was stored then. Callers pass the built DialogParams around instead of the
 * builder.
 */
package app.dialog;

import android.app.Activity;
import android.net.Uri;

/** The values a DialogParamsBuilder held when it built. */
public class DialogParams {
    private final Activity activity;
    private final String title;
    private final String message;
    private final String primaryText;
    private final String secondaryText;
    private final Uri iconUri;
    private final String tag;
    private final boolean cancelable;
    private final int theme;

    /**
     * Values are read here and nowhere else, so later changes to the builder's fields never reach
     * a DialogParams that was already built.
     */
    DialogParams(DialogParamsBuilder builder) {
        activity = DialogParamsBuilder.getActivity(builder);
        title = DialogParamsBuilder.getTitle(builder);
        message = DialogParamsBuilder.getMessage(builder);
        primaryText = DialogParamsBuilder.getPrimaryText(builder);
        secondaryText = DialogParamsBuilder.getSecondaryText(builder);
        iconUri = DialogParamsBuilder.getIconUri(builder);
        tag = DialogParamsBuilder.getTag(builder);
        // Stored as primitives, so cancelable and theme always hold a value, even where the string
        // fields and iconUri may hold null.
        cancelable = DialogParamsBuilder.isCancelable(builder);
        theme = DialogParamsBuilder.getTheme(builder);
    }

    public Activity getActivity() { return activity; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getPrimaryText() { return primaryText; }
    public String getSecondaryText() { return secondaryText; }
    public Uri getIconUri() { return iconUri; }
    public String getTag() { return tag; }
    public boolean isCancelable() { return cancelable; }
    public int getTheme() { return theme; }
}
