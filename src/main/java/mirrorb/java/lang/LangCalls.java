package mirrorb.java.lang;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Starts an animator; reads a measure spec's size. */
public class LangCalls {
    public static void start(ViewPropertyAnimator animator) {
        animator.start();
    }

    public static int getSize(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }
}
