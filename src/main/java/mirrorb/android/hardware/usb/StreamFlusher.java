package mirrorb.android.hardware.usb;

import java.io.DataOutputStream;
import java.io.IOException;

/** Flushes a stream. */
public class StreamFlusher {
    public static void flushStream(DataOutputStream out) throws IOException {
        out.flush();
    }
}
