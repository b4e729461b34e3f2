/*
 * Wraps its own copy of a byte array and compares, hashes and prints it by content, so wrappers
 * holding equal bytes are equal keys.
 */
package app.core;

import java.util.Arrays;

public final class ByteArrayWrapper {
    public final byte[] bytes;

    /**
     * Copies only the first size bytes. A size above data.length makes arraycopy throw
     * IndexOutOfBoundsException, and a negative size fails when the array is allocated.
     */
    public ByteArrayWrapper(byte[] data, int size) {
        this.bytes = new byte[size];
        System.arraycopy(data, 0, this.bytes, 0, size);
    }

    public static ByteArrayWrapper copyOf(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ByteArrayWrapper(data, data.length);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(((ByteArrayWrapper) obj).bytes, this.bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public String toString() {
        return "Bytes(" + EmptyArrays.bytesToHex(this.bytes) + ")";
    }
}
