/*
 * Serves luminance bytes for a rectangle anchored at the top-left of a larger row-major buffer
 * whose row stride is dataWidth. getRow and getCroppedData both step through rows by that stride.
 */
package app.core;

public final class CroppedLuminanceSource extends LuminanceSource {
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;

    public CroppedLuminanceSource(byte[] bArr, int i, int i2, int i3, int i4) {
        super(i3, i4);
        // Only the size is checked; the crop has no offset, so row 0 of the crop always starts at
        // the buffer's first byte.
        if (i3 > i || i4 > i2) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.data = bArr;
        this.dataWidth = i;
        this.dataHeight = i2;
    }

    @Override
    public final byte[] getRow(int i, byte[] bArr) {
        if (i < 0 || i >= ((LuminanceSource) this).height) {
            throw new IllegalArgumentException("Requested row is outside the image: " + i);
        }
        int i2 = ((LuminanceSource) this).width;
        // A caller's array is reused when it is long enough; only its first width bytes are
        // written.
        if (bArr == null || bArr.length < i2) {
            bArr = new byte[i2];
        }
        System.arraycopy(this.data, i * this.dataWidth, bArr, 0, i2);
        return bArr;
    }

    @Override
    public final byte[] getCroppedData() {
        int i = this.dataWidth;
        byte[] bArr = this.data;
        int i2 = this.dataHeight;
        int i3 = ((LuminanceSource) this).width;
        int i4 = ((LuminanceSource) this).height;
        // A crop the size of the whole buffer returns the backing array itself, not a copy.
        if (i3 == i && i4 == i2) {
            return bArr;
        }
        int i5 = i3 * i4;
        byte[] bArr2 = new byte[i5];
        int i6 = 0;
        // Equal widths make the first height rows contiguous, so a single copy suffices.
        if (i3 == i) {
            System.arraycopy(bArr, i6, bArr2, 0, i5);
        } else {
            // Copies width bytes per row while the source offset advances by the full stride: with
            // dataWidth 640 and width 320, it copies bytes 0-319, then 640-959, and so on.
            for (int i7 = 0; i7 < i4; i7++) {
                System.arraycopy(bArr, i6, bArr2, i7 * i3, i3);
                i6 += i;
            }
        }
        return bArr2;
    }
}
