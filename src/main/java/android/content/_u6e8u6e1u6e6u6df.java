package android.content;

import android.view.View;

/** Performs a view's click. */
public class _u6e8u6e1u6e6u6df {
    public static boolean _ۢۡ۟ۨ(View view) {
        return view.performClick();
    }
}
