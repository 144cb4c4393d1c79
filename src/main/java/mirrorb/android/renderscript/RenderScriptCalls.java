package mirrorb.android.renderscript;

import android.view.ViewGroup;

/** Sets layout margins. */
public class RenderScriptCalls {
    public static void setMargins(ViewGroup.MarginLayoutParams params, int left, int top,
            int right, int bottom) {
        params.setMargins(left, top, right, bottom);
    }
}
