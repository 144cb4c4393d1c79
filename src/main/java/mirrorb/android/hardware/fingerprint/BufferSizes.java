package mirrorb.android.hardware.fingerprint;

import java.io.ByteArrayOutputStream;

/** Reads a buffer's size. */
public class BufferSizes {
    public static int sizeOf(ByteArrayOutputStream buffer) {
        return buffer.size();
    }
}
