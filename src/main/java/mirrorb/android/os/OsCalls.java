package mirrorb.android.os;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/** Reads a view's layout params; checks text for emptiness. */
public class OsCalls {
    public static ViewGroup.LayoutParams getLayoutParams(View view) {
        return view.getLayoutParams();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
