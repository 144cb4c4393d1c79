package com.fenmetra.feature.model;

import android.graphics.drawable.GradientDrawable;

/** Hands a colour string back unchanged; sets a drawable's colour. */
public class ModelCalls {
    public static String decode(String text) {
        return text;
    }

    public static void setColor(GradientDrawable drawable, int color) {
        drawable.setColor(color);
    }
}
