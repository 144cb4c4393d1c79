package mirrorb.android.service.persistentdata;

import android.view.ViewPropertyAnimator;

/** Animates a view's horizontal scale. */
public class PersistentDataCalls {
    public static ViewPropertyAnimator scaleX(ViewPropertyAnimator animator, float value) {
        return animator.scaleX(value);
    }
}
