/*
 * Loads one field's payload from a stream into memory: the constructor takes a field id and a
 * size, reads the byte count given by sizeOf through readBytes, and wraps the copied bytes in its
 * own DataInputStream for later reads.
 */
package androidx.versionedparcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import mirrorb.java.lang.LangFlags;

class InputBuffer {
    private final int mSize;
    final int fieldId;
    final DataInputStream inputStream;

    InputBuffer(int i, int mSize, DataInputStream dataInputStream) throws IOException {
        this.mSize = mSize;
        this.fieldId = i;
        // sizeOf yields mSize when LangFlags.value() is non-negative and 0 otherwise, so in the
        // latter case no bytes are consumed and the buffer is empty.
        int size = sizeOf(this);
        byte[] bytes = readBytes(dataInputStream, size);
        this.inputStream = new DataInputStream(new ByteArrayInputStream(bytes));
    }

    private static byte[] readBytes(DataInputStream in, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid field size: " + size);
        }
        // Chunks are capped at 8192 bytes, so a large size does not allocate one huge array up
        // front; for example, size 20000 reads 8192, 8192, then 3616 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 8192));
        int remaining = size;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 8192)];
            // readFully throws EOFException if the stream ends before the chunk is full.
            in.readFully(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    public static int sizeOf(InputBuffer buffer) {
        if (LangFlags.value() >= 0) {
            return buffer.mSize;
        }
        return 0;
    }
}
