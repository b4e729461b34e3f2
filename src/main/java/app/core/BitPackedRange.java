/*
 * Holds a run of bytes as start and length into a byte array and writes it through bits.b, each
 * byte as (value, 8), with header calls chosen by the length. toString shows the inclusive index
 * range, so start 5 and length 3 prints <5::7>.
 */
package app.core;

public final class BitPackedRange extends BitSegment {
    public final short length;
    public final short start;

    public BitPackedRange(BitSegment previous, int i, int i2) {
        super(previous);
        // Both ints are narrowed to short, so values beyond 32767 wrap.
        this.start = (short) i;
        this.length = (short) i2;
    }

    // Writes a 31/5 escape with the run length before the first byte, and again at byte 31 for runs of at most 62 bytes.
    @Override
    public final void a(com.google.zxing.common.BitArray bits, byte[] bArr) {
        int i2 = 0;
        while (true) {
            int i3 = this.length;
            if (i2 >= i3) {
                return;
            }
            // Length 40 gives (31,5),(31,5) before byte 0 and (31,5),(9,5) before byte 31. Length
            // 70 gives (31,5),(39,16) only once, because the index-31 header needs a length of at
            // most 62. Length 0 writes nothing.
            if (i2 == 0 || (i2 == 31 && i3 <= 62)) {
                bits.b(31, 5);
                if (i3 > 62) {
                    bits.b(i3 - 31, 16);
                } else if (i2 == 0) {
                    bits.b(Math.min(i3, 31), 5);
                } else {
                    bits.b(i3 - 31, 5);
                }
            }
            bits.b(bArr[this.start + i2], 8);
            i2++;
        }
    }

    @Override
    public final String toString() {
        int i = this.start;
        return "<" + i + "::" + ((i + this.length) - 1) + ">";
    }
}
