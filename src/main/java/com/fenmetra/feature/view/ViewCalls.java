package com.fenmetra.feature.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** Sets a view's background and layout params; matches text against a pattern. */
public class ViewCalls {
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setLayoutParams(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public static boolean matches(String text, String regex) {
        return text.matches(regex);
    }
}
