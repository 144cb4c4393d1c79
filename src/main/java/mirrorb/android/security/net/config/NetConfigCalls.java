package mirrorb.android.security.net.config;

import android.view.ViewPropertyAnimator;

/** Animates a view's vertical scale. */
public class NetConfigCalls {
    public static ViewPropertyAnimator scaleY(ViewPropertyAnimator animator, float value) {
        return animator.scaleY(value);
    }
}
