package com.fenmetra.feature.editor;

/** Hashes an object. */
public class HashUtil {
    public static int hashOf(Object value) {
        return value.hashCode();
    }
}
