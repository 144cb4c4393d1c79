/*
 * Robolectric tests for versioned parcelling. The first sends a VersionedParcelable through a real
 * Parcel and back; the second checks how a field too long for a 16-bit length is framed and read
 * back.
 */
package androidx.versionedparcelable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelImplTest {
    @Test
    public void parcelableGoesThroughParcelAndBack() {
        Point point = new Point();
        point.x = 42;
        point.name = "p";
        Parcel parcel = Parcel.obtain();
        ParcelUtils.toParcelable(point).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 for the read to start at the
        // first written byte.
        parcel.setDataPosition(0);
        Point back = ParcelUtils.fromParcelable(ParcelImpl.CREATOR.createFromParcel(parcel));
        assertEquals(42, back.x);
        assertEquals("p", back.name);
        // newArray only has to return an array of the requested length.
        assertEquals(2, ParcelImpl.CREATOR.newArray(2).length);
    }

    @Test
    public void largeFieldGoesThroughLongHeaderAndChunkedRead() throws IOException {
        byte[] bytes = new byte[70000];
        // The fixed seed makes the 70000 random bytes the same on every run.
        new Random(1).nextBytes(bytes);
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // The field id is 3; the bytes go into the field's data stream, and flushField writes the
        // header and contents to sink.
        FieldBuffer field = new FieldBuffer(3, new DataOutputStream(sink));
        field.dataStream.write(bytes);
        field.flushField();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sink.toByteArray()));
        int header = in.readInt();
        // The high 16 bits carry the field id. Because 70000 exceeds 0xFFFF, the low half holds
        // the marker 0xFFFF and the real size follows as its own int.
        assertEquals(3, header >>> 16);
        assertEquals(0xFFFF, header & 0xFFFF);
        int size = in.readInt();
        assertEquals(70000, size);
        byte[] back = new byte[size];
        new InputBuffer(3, size, in).inputStream.readFully(back);
        assertArrayEquals(bytes, back);
        // A result of -1 shows nothing was left, so the header, the size and all the data were
        // consumed.
        assertEquals(-1, in.read());
        // A negative size must be rejected with IOException.
        assertThrows(IOException.class, () -> new InputBuffer(3, -1, in));
    }

    public static class Point implements VersionedParcelable {
        int x;
        String name;
    }
}

/** The Parcelizer that VersionedParcel looks up for ParcelImplTest.Point. */
class PointParcelizer {
    public static ParcelImplTest.Point read(VersionedParcel parcel) {
        ParcelImplTest.Point point = new ParcelImplTest.Point();
        // Each read passes the current field value as the fallback, and ids 1 and 2 must match the
        // ids write uses.
        point.x = parcel.readInt(point.x, 1);
        point.name = parcel.readString(point.name, 2);
        return point;
    }

    public static void write(ParcelImplTest.Point point, VersionedParcel parcel) {
        parcel.writeInt(point.x, 1);
        parcel.writeString(point.name, 2);
    }
}
