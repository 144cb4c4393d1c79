package android.net;

import android.view.ViewPropertyAnimator;

/** Sets an animator's duration. */
public class u6e6u6e3u6e3u6e0 {
    public static ViewPropertyAnimator _ۧ۟ۧۡ(ViewPropertyAnimator animator, long duration) {
        return animator.setDuration(duration);
    }
}
