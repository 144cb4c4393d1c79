package android.app;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Stream and animation calls: write a buffer to a stream, read fully, animate a view. */
public class _u6e2u6e4u6e4u6e2 {
    public static void _۟ۦ۟ۦۡ(ByteArrayOutputStream buffer, OutputStream out) throws IOException {
        buffer.writeTo(out);
    }

    public static void _ۣ۟ۡ۟ۧ(DataInputStream in, byte[] bytes) throws IOException {
        in.readFully(bytes);
    }

    public static ViewPropertyAnimator _ۢۦۧۨ(View view) {
        return view.animate();
    }
}
