package com.fenmetra.feature.support;

import android.graphics.Color;

/** Parses a colour name. */
public class ColorCalls {
    public static int parseColor(String colorName) {
        return Color.parseColor(colorName);
    }
}
