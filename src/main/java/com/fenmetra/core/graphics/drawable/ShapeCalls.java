package com.fenmetra.core.graphics.drawable;

import android.graphics.drawable.GradientDrawable;

/** Sets a drawable's shape. */
public class ShapeCalls {
    public static void setShape(GradientDrawable drawable, int shape) {
        drawable.setShape(shape);
    }
}
