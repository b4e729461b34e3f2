/*
 * Decoder factory that wraps each cropped luminance source in InvertedPixelData, then
 * ImageBinarizer, then BinaryImage.
 */
package app.core;

public final class FlowWrapperFactory extends ResultPointCollector {

    public FlowWrapperFactory(final CodeReader reader) {
        super(reader);
    }

    @Override
    public final BinaryImage createDecoder(final CroppedLuminanceSource source) {
        return new BinaryImage(new ImageBinarizer(new InvertedPixelData(source)));
    }
}
