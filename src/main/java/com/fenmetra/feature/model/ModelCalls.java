package com.fenmetra.feature.model;

/** Hands a colour string back unchanged. */
public class ModelCalls {
    public static String decode(String text) {
        return text;
    }
}
