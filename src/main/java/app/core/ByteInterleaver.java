/*
 * Collects bytes in buffer through addXored, and deinterleave later expands them into an array
 * twice the buffer's size.
 */
package app.core;

import java.util.ArrayList;

public class ByteInterleaver implements ByteProcessor {
    public static final byte[] xorKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public ArrayList buffer;

    public final void addXored(byte[] bArr) {
        int length = bArr.length;
        for (int i = 0; i < bArr.length; i++) {
            int i2 = length - 1;
            // Each byte is XORed with its mirror from the far end: input {1, 2, 3} appends 2, 0,
            // 2.
            this.buffer.add(Byte.valueOf((byte) ((bArr[i] ^ bArr[i2]) & 255)));
            length = i2;
        }
    }

    public final byte[] deinterleave() {
        ArrayList arrayList = this.buffer;
        byte[] bArr = new byte[arrayList.size() * 2];
        int size = this.buffer.size() - 1;
        int i = 0;
        int i2 = 0;
        while (i < bArr.length) {
            int i3 = i + 1;
            // Each pass copies one element from the front and one from the back: buffer {a, b, c}
            // gives a, c, b, b, c, a.
            bArr[i] = ((Byte) arrayList.get(i2)).byteValue();
            bArr[i3] = ((Byte) arrayList.get(size)).byteValue();
            i2++;
            size--;
            i = i3 + 1;
        }
        return bArr;
    }
}
