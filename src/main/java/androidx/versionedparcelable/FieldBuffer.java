/*
 * Buffers one field's bytes in memory, then writes them to an outer stream after a header that
 * holds the field id and the byte count. Writes go through dataStream into output. flushField must
 * run after they finish, because it flushes dataStream, measures output and copies it into target.
 * Each static getter returns its field when its guard's sign matches, and null or zero otherwise.
 */
package androidx.versionedparcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import mirrorb.android.hardware.usb.UsbFlags;
import mirrorb.android.nfc.NfcFlags;

import org.lsposed.hiddenapibypass.library.LibraryFlags;

class FieldBuffer {
    private final int fieldId;
    private final DataOutputStream target;
    final ByteArrayOutputStream output;
    final DataOutputStream dataStream;

    FieldBuffer(int i, DataOutputStream dataOutputStream) {
        this.fieldId = i;
        this.target = dataOutputStream;
        this.output = new ByteArrayOutputStream();
        // dataStream wraps output, so every byte written through it lands in the in-memory buffer.
        this.dataStream = new DataOutputStream(outputOf(this));
    }

    public static DataOutputStream dataStreamOf(FieldBuffer buffer) {
        if (NfcFlags.value() > 0) {
            return buffer.dataStream;
        }
        return null;
    }

    public static int fieldIdOf(FieldBuffer buffer) {
        if (LibraryFlags.value() >= 0) {
            return buffer.fieldId;
        }
        return 0;
    }

    public static ByteArrayOutputStream outputOf(FieldBuffer buffer) {
        if (LibraryFlags.value() >= 0) {
            return buffer.output;
        }
        return null;
    }

    public static DataOutputStream targetOf(FieldBuffer buffer) {
        if (UsbFlags.flag() >= 0) {
            return buffer.target;
        }
        return null;
    }

    void flushField() throws IOException {
        dataStreamOf(this).flush();
        int sizeOf = outputOf(this).size();
        // The value goes into the upper 16 bits of the header.
        int header = fieldIdOf(this) << 16;
        // An id of 3 with 10 bytes gives the single int 0x0003000A. An id of 3 with 70000 bytes
        // gives 0x0003FFFF and then 70000. A size of exactly 65535 also takes the long form.
        if (sizeOf >= 65535) {
            // Sizes that do not fit in 16 bits are marked with 0xFFFF and written in full after the header.
            targetOf(this).writeInt(header | 65535);
            targetOf(this).writeInt(sizeOf);
        } else {
            targetOf(this).writeInt(header | sizeOf);
        }
        // The payload follows the header, so a reader gets the length before the bytes.
        outputOf(this).writeTo(targetOf(this));
    }
}
