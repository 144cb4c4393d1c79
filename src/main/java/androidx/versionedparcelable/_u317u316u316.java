package androidx.versionedparcelable;

import android.app._u6e2u6e4u6e4u6e2;

import com.fenmetra.feature.io.ByteChecker;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import mirrorb.android.hardware.fingerprint.BufferSizes;
import mirrorb.android.hardware.usb.StreamFlusher;
import mirrorb.android.hardware.usb.UsbFlags;
import mirrorb.android.nfc.NfcFlags;

import org.lsposed.hiddenapibypass.library._u6dfu6e0u6e8u6e5u6e8;

/**
 * Collects one field's bytes in memory so their size is known before the header. The header and
 * then the bytes go to the outer stream.
 */
class _u317u316u316 {
    private final int _̗̖̗̗̗̙̗;
    private final DataOutputStream _̗̙̗̗̖̙̖;
    final ByteArrayOutputStream _̗̙̗̗̖̙̗;
    final DataOutputStream _̗̖̗̗̗̖̖;

    _u317u316u316(int i, DataOutputStream dataOutputStream) {
        this._̗̖̗̗̗̙̗ = i;
        this._̗̙̗̗̖̙̖ = dataOutputStream;
        this._̗̙̗̗̖̙̗ = new ByteArrayOutputStream();
        this._̗̖̗̗̗̖̖ = new DataOutputStream(_ۡ۠ۥۥ(this));
    }

    public static DataOutputStream _۟ۢ۠ۥۣ(Object buffer) {
        if (NfcFlags.value() > 0) {
            return ((_u317u316u316) buffer)._̗̖̗̗̗̖̖;
        }
        return null;
    }

    public static int _۟ۤۨۢۥ(Object buffer) {
        if (_u6dfu6e0u6e8u6e5u6e8._۟ۡۢۨ() >= 0) {
            return ((_u317u316u316) buffer)._̗̖̗̗̗̙̗;
        }
        return 0;
    }

    public static ByteArrayOutputStream _ۡ۠ۥۥ(Object buffer) {
        if (_u6dfu6e0u6e8u6e5u6e8._۟ۡۢۨ() >= 0) {
            return ((_u317u316u316) buffer)._̗̙̗̗̖̙̗;
        }
        return null;
    }

    public static DataOutputStream _ۤۡۦۣ(Object buffer) {
        if (UsbFlags.flag() >= 0) {
            return ((_u317u316u316) buffer)._̗̙̗̗̖̙̖;
        }
        return null;
    }

    void _̖̗̖̗̖() throws IOException {
        // Flush first so the measured size counts every byte written through the inner stream.
        StreamFlusher.flushStream(_۟ۢ۠ۥۣ(this));
        int sizeOf = BufferSizes.sizeOf(_ۡ۠ۥۥ(this));
        // The value goes into the upper 16 bits of the header.
        int header = _۟ۤۨۢۥ(this) << 16;
        // A size of exactly 65535 also takes the long form, so 65535 in the low bits always means
        // a full size follows.
        if (sizeOf >= 65535) {
            // Sizes that do not fit in 16 bits are marked with 0xFFFF and written in full after the header.
            ByteChecker.writeInt(_ۤۡۦۣ(this), header | 65535);
            ByteChecker.writeInt(_ۤۡۦۣ(this), sizeOf);
        } else {
            ByteChecker.writeInt(_ۤۡۦۣ(this), header | sizeOf);
        }
        _u6e2u6e4u6e4u6e2._۟ۦ۟ۦۡ(_ۡ۠ۥۥ(this), _ۤۡۦۣ(this));
    }
}
