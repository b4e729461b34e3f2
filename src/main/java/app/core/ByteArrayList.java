/*
 * Exposes a byte array as a list of boxed Byte values without copying it, so later writes to the
 * caller's array show through get, contains and the index searches. contains, indexOf and
 * lastIndexOf each do a linear scan of the raw bytes. They match only arguments that are Byte
 * instances, so an Integer or Long with the same numeric value counts as absent.
 */
package app.core;

import java.util.RandomAccess;
import kotlin.jvm.internal.Intrinsics;

/** Read-only list view backed by a byte array. */
public final class ByteArrayList extends w0 implements RandomAccess {
    @Override
    public final boolean contains(Object e) {
        // Forward scan where i ends as the first matching position or -1, and the result is
        // whether a match was found. For bytes {5, 7, 5}, contains((byte) 7) stops at i = 1 and
        // returns true.
        boolean z;
        if (e instanceof Byte) {
            byte b = ((Number) e).byteValue();
            byte[] bArr = bytes;
            Intrinsics.checkNotNullParameter(bArr, "<this>");
            int length = bArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (b == bArr[i]) {
                    break;
                } else {
                    i++;
                }
            }
            z = i >= 0;
        } else {
            // A non-Byte argument, including null or an Integer 7, gives false without scanning.
            z = false;
        }
        return z;
    }

    public final byte[] bytes;

    public ByteArrayList(byte[] bytes) {
        super();
        // The array is stored as given, not copied.
        this.bytes = bytes;
    }

    @Override
    public final Object get(int index) {
        // Boxes the byte at index. An index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException from the array access.
        return Byte.valueOf(bytes[index]);
    }

    @Override
    public final int i() {
        // The list size is the array length, so an empty array gives 0.
        return bytes.length;
    }

    @Override
    public final int indexOf(Object e) {
        // Returns the first matching position. For {5, 7, 5}, indexOf((byte) 5) is 0, and a miss
        // or a non-Byte argument gives -1.
        int index;
        int i;
        if (!(e instanceof Byte)) {
            index = -1;
        } else {
            index = -1;
            byte b = ((Number) e).byteValue();
            byte[] bArr = bytes;
            Intrinsics.checkNotNullParameter(bArr, "<this>");
            int length = bArr.length;
            i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (b != bArr[i]) {
                    i++;
                } else {
                    break;
                }
            }
            index = i;
        }
        return index;
    }

    @Override
    public final boolean isEmpty() {
        return bytes.length == 0;
    }

    @Override
    public final int lastIndexOf(Object e) {
        int index;
        int i;
        if (!(e instanceof Byte)) {
            index = -1;
        } else {
            index = -1;
            byte b = ((Number) e).byteValue();
            byte[] bArr = bytes;
            Intrinsics.checkNotNullParameter(bArr, "<this>");
            // Starts at the last index. For an empty array i is -1, the loop is skipped and -1 is
            // returned. For {5, 7, 5}, lastIndexOf((byte) 5) matches at i = 2 straight away.
            i = bArr.length - 1;
            if (i >= 0) {
                while (true) {
                    // i2 is taken before the comparison so the loop can stop after checking index
                    // 0 instead of stepping to -1.
                    int i2 = i - 1;
                    if (b == bArr[i]) {
                        index = i;
                        break;
                    } else if (i2 < 0) {
                        break;
                    } else {
                        i = i2;
                    }
                }
            }
        }
        return index;
    }
}
