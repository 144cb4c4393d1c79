/*
 * Collects the settings for a dialog (activity, title, message, two button labels, icon Uri, tag,
 * cancelable flag and theme) through chained setters, then passes itself to a new DialogParams in
 * build(). The constructor and setButtons step through a state loop: values from StringDecoder
 * decide which assignment runs next and when the loop returns. Field values are read back through
 * static accessors that take the builder as an Object and return a field only when a check on a
 * value from a helper class passes. Plain setters can be called in any order before build, and the
 * last call for a field wins.
 */
package app.dialog;

import android.app.Activity;
import android.arch.ArchFlags;
import android.net.Uri;
import android.support.annotation._u317u316u317u316;

import mirrorb.android.hardware.usb.UsbHelper;
import mirrorb.android.rms.resource.ResourceHelper;
import mirrorb.android.security.net.config.NetConfigHelper;
import mirrorb.android.service.persistentdata.PersistentDataHelper;
import mirrorb.android.util.UtilHelper;
import mirrorb.android.view.accessibility.AccessibilityHelper;
import mirrorb.android.widget.WidgetHelper;

import strings.text.table.StringDecoder;

public class DialogParamsBuilder {
    private Activity activity;
    private String title;
    private String message;
    private String primaryText;
    private String secondaryText;
    private Uri iconUri;
    private String tag;
    private boolean cancelable;
    private int theme;

    public DialogParamsBuilder(Activity activity) {
        // Starts as null, so tag stays null if the tag case runs before the default case has
        // filled this from UsbHelper.fallbackText().
        String fallback = null;
        // The order of the steps is driven by the state tokens
        String state = StringDecoder.initialState();
        // The loop leaves only through the returning case; any state whose hash matches none of
        // the listed cases falls to default, so the sequence StringDecoder returns decides when
        // this ends.
        while (true) {
            switch (state.hashCode()) {
                case 1747836:
                    return;
                case 1750813:
                    // If this case runs, cancelable starts as true instead of Java's default
                    // false, until setCancelable changes it.
                    this.cancelable = true;
                    state = StringDecoder.stateAfterCancelable();
                    break;
                case 1751495:
                    // Here -1 marks an unset theme; getTheme reports 0 instead when its guard
                    // fails, so callers cannot tell the two apart from 0 alone.
                    this.theme = -1;
                    state = StringDecoder.stateAfterTheme();
                    break;
                case 1751527:
                    this.tag = fallback;
                    state = StringDecoder.stateAfterTag();
                    break;
                case 1754471:
                    this.activity = activity;
                    state = StringDecoder.stateAfterActivity();
                    break;
                default:
                    fallback = UsbHelper.fallbackText();
                    state = StringDecoder.stateAfterDefault();
                    break;
            }
        }
    }

    public DialogParamsBuilder setTheme(int i) {
        this.theme = i;
        return this;
    }

    public DialogParamsBuilder setMessage(String str) {
        this.message = str;
        return this;
    }

    public DialogParamsBuilder setTitle(@_u317u316u317u316 String str) {
        this.title = str;
        return this;
    }

    public DialogParamsBuilder setIconUri(Uri uri) {
        this.iconUri = uri;
        return this;
    }

    public DialogParamsBuilder setTag(String str) {
        this.tag = str;
        return this;
    }

    /**
     * Both labels are stored through the state loop; the default branch writes secondaryText, so
     * any state other than the two listed ones takes that branch, and the method returns this only
     * when the state hashes to 1750723.
     */
    public DialogParamsBuilder setButtons(String primaryText, String secondaryText) {
        String state = StringDecoder.buttonsInitialState();
        while (true) {
            switch (state.hashCode()) {
                case 1750723:
                    return this;
                case 1751652:
                    this.primaryText = primaryText;
                    state = StringDecoder.stateAfterPrimaryText();
                    break;
                default:
                    this.secondaryText = secondaryText;
                    state = StringDecoder.stateAfterSecondaryText();
                    break;
            }
        }
    }

    public DialogParamsBuilder setCancelable(boolean flag) {
        this.cancelable = flag;
        return this;
    }

    public DialogParams build() {
        // Each call creates a separate DialogParams from this builder.
        return new DialogParams(this);
    }

    // Each accessor only reads the field while its guard check holds, else it yields the default value
    public static String getTag(Object builder) {
        // The cast runs only when the guard passes; then a non-builder argument throws
        // ClassCastException and null throws NullPointerException, while a failing guard returns
        // null without touching the argument.
        if (NetConfigHelper.getNsData() >= 0) {
            return ((DialogParamsBuilder) builder).tag;
        }
        return null;
    }

    public static String getMessage(Object builder) {
        if (WidgetHelper.selector() < 0) {
            return ((DialogParamsBuilder) builder).message;
        }
        return null;
    }

    public static boolean isCancelable(Object builder) {
        if (WidgetHelper.selector() < 0) {
            return ((DialogParamsBuilder) builder).cancelable;
        }
        return false;
    }

    public static Activity getActivity(Object builder) {
        // This guard needs a strictly positive value, so a result of 0 yields null.
        if (UsbHelper.getDdData() > 0) {
            return ((DialogParamsBuilder) builder).activity;
        }
        return null;
    }

    public static String getSecondaryText(Object builder) {
        if (AccessibilityHelper.getPsData() < 0) {
            return ((DialogParamsBuilder) builder).secondaryText;
        }
        return null;
    }

    public static int getTheme(Object builder) {
        if (ArchFlags.value() >= 0) {
            return ((DialogParamsBuilder) builder).theme;
        }
        return 0;
    }

    public static String getPrimaryText(Object builder) {
        if (UtilHelper.stateValue() >= 0) {
            return ((DialogParamsBuilder) builder).primaryText;
        }
        return null;
    }

    public static Uri getIconUri(Object builder) {
        if (ResourceHelper.resourceState() > 0) {
            return ((DialogParamsBuilder) builder).iconUri;
        }
        return null;
    }

    public static String getTitle(Object builder) {
        // Unlike the other guards, this one passes for zero or negative values and fails for
        // positive ones.
        if (PersistentDataHelper.getPsData() <= 0) {
            return ((DialogParamsBuilder) builder).title;
        }
        return null;
    }
}
