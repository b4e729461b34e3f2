/*
 * Tries a list of barcode decoders in turn on one image and returns the first result. decode and
 * decodeWithHints both rebuild the list from the hints before decoding, so hints apply per call.
 * reset passes through to each decoder currently held, and the POSSIBLE_FORMATS and TRY_HARDER
 * hints decide which decoders run and in what order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.datamatrix.DataMatrixReader;

public final class MultiFormatReader implements Decoder2 {

    public static final Decoder2[] EMPTY_READERS = new Decoder2[0];

    public Map<DecodeHintType, ?> hints;
    public Decoder2[] readers;

    @Override
    public final com.google.zxing.Result decode(final BinaryImage image) throws InvalidBoundsException {
        setHints(null);
        return decodeInternal(image);
    }

    @Override
    public final com.google.zxing.Result decodeWithHints(final BinaryImage image, final Map<DecodeHintType, ?> hints)
        throws InvalidBoundsException {
        setHints(hints);
        return decodeInternal(image);
    }

    /**
     * Returns the first decoder's result; a LightweightException from one decoder just moves on to
     * the next. If none succeeds, or no decoder list has been built yet, the shared
     * InvalidBoundsException instance is thrown.
     */
    public final com.google.zxing.Result decodeInternal(final BinaryImage image) throws InvalidBoundsException {
        if (readers != null) {
            for (final Decoder2 reader : readers) {
                try {
                    return reader.decodeWithHints(image, hints);
                } catch (final LightweightException e) {
                    // continue
                }
            }
        }
        throw InvalidBoundsException.INSTANCE;
    }

    @Override
    public final void reset() {
        if (readers != null) {
            for (final Decoder2 reader : readers) {
                reader.reset();
            }
        }
    }

    public final void setHints(final Map<DecodeHintType, ?> hints) {
        this.hints = hints;

        // Only the presence of TRY_HARDER counts; its value is ignored.
        final boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);

        @SuppressWarnings("unchecked") final Collection<BarcodeFormat> formats =
            hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);

        final Collection<Decoder2> readers = new ArrayList<>();
        if (formats != null) {
            // Any one of these linear formats brings in the one-dimensional reader, which is given
            // the hints itself.
            boolean addOneDReader =
                formats.contains(BarcodeFormat.UPC_A) || formats.contains(BarcodeFormat.UPC_E) ||
                    formats.contains(BarcodeFormat.EAN_13) || formats.contains(BarcodeFormat.EAN_8) || formats.contains(BarcodeFormat.CODABAR) ||
                    formats.contains(BarcodeFormat.CODE_39) || formats.contains(BarcodeFormat.CODE_93) || formats.contains(BarcodeFormat.CODE_128) ||
                    formats.contains(BarcodeFormat.ITF) || formats.contains(BarcodeFormat.RSS_14) || formats.contains(BarcodeFormat.RSS_EXPANDED);

            // Without TRY_HARDER the one-dimensional reader runs first; with TRY_HARDER it is
            // placed last, after every two-dimensional reader.
            if (addOneDReader && !tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }
            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readers.add(new QrReader());
            }
            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readers.add(new DataMatrixReader());
            }
            if (formats.contains(BarcodeFormat.AZTEC)) {
                readers.add(new AztecReader());
            }
            if (formats.contains(BarcodeFormat.PDF_417)) {
                readers.add(new Pdf417Reader());
            }
            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readers.add(new MaxiCodeReader());
            }

            if (addOneDReader && tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }
        }
        // Null hints, no POSSIBLE_FORMATS, or a format set matching none of the checks above all
        // end here with every reader, keeping the same first-or-last placement of the
        // one-dimensional reader. Example: formats holding only QR_CODE give just the QR reader,
        // while an empty set gives all six.
        if (readers.isEmpty()) {
            if (!tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }

            readers.add(new QrReader());
            readers.add(new DataMatrixReader());
            readers.add(new AztecReader());
            readers.add(new Pdf417Reader());
            readers.add(new MaxiCodeReader());

            if (tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }
        }
        this.readers = readers.toArray(EMPTY_READERS);
    }
}
