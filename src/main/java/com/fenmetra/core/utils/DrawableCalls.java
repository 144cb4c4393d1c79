package com.fenmetra.core.utils;

import android.graphics.drawable.GradientDrawable;

/** Sets a drawable's corner radii. */
public class DrawableCalls {
    public static void setCornerRadii(GradientDrawable drawable, float[] radii) {
        drawable.setCornerRadii(radii);
    }
}
