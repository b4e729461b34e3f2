/*
 * A growable byte buffer. size counts the bytes written, ensureCapacity enlarges the backing
 * array, and toByteString copies out only the written part.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

public final class ByteBufferWriter extends ByteOutput {
    public byte[] buffer;
    public int size;

    @Override
    public final Object toByteString() {
        // The copy stops at size, so unused capacity never appears in the ByteString.
        byte[] copyOf = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return new ByteString(copyOf);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int newSize) {
        byte[] bArr = this.buffer;
        if (bArr.length < newSize) {
            // Growth doubles the array unless the request is larger. Example: length 16 with
            // newSize 20 gives 32; newSize 40 gives 40.
            int length = bArr.length * 2;
            if (newSize >= length) {
                length = newSize;
            }
            byte[] copyOf = Arrays.copyOf(bArr, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }
}
