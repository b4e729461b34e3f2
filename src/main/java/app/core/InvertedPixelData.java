/*
 * Wraps another pixel source and returns its pixel bytes inverted, keeping its size. Transforms
 * are delegated and then wrapped again, so the result stays inverted.
 */
package app.core;

/** Pixel source that inverts every value of the wrapped source. */
public final class InvertedPixelData extends PixelSource {

    public final PixelSource delegate;

    public InvertedPixelData(PixelSource delegate) {
        super(delegate.width, delegate.height);
        this.delegate = delegate;
    }

    @Override
    public final byte[] getMatrix() {
        // Bytes are read as unsigned, so 16 becomes 239 and 255 becomes 0. The result is a new
        // array of width times height bytes.
        byte[] matrix = this.delegate.getMatrix();
        int i = this.width * this.height;
        byte[] bArr = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            bArr[i2] = (byte) (255 - (matrix[i2] & 255));
        }
        return bArr;
    }

    @Override
    public final byte[] getRow(int i, byte[] bArr) {
        // The delegate's row is inverted in place, and only its first width bytes change.
        byte[] row = this.delegate.getRow(i, bArr);
        for (int i2 = 0; i2 < this.width; i2++) {
            row[i2] = (byte) (255 - (row[i2] & 255));
        }
        return row;
    }

    @Override
    public final boolean canTransform() {
        return this.delegate.canTransform();
    }

    @Override
    public final PixelSource transform() {
        return new InvertedPixelData(this.delegate.transform());
    }
}
