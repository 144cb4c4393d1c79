package com.fenmetra.feature.io;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes an int to a stream. */
public class ByteChecker {
    public static void writeInt(DataOutputStream out, int value) throws IOException {
        out.writeInt(value);
    }
}
