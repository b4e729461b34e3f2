package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.oned.EAN8Reader;
import com.google.zxing.oned.UPCEReader;

/**
 * A reader that can read all available UPC/EAN formats.
 */
public final class UpcEanMultiReader extends AbstractBarcodeReader {

  /**
   * Shared empty array passed to toArray, so toArray only sizes the result and never keeps it.
   */
  public static final OneDReader[] EMPTY_READER_ARRAY = new OneDReader[0];

  public final OneDReader[] readers;

  /**
   * Builds the readers from the POSSIBLE_FORMATS hint. A reader is added for each UPC/EAN format
   * the hint lists.
   */
  public UpcEanMultiReader(Map<DecodeHintType,?> hints) {
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> possibleFormats =
        hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<OneDReader> readers = new ArrayList<>();
    if (possibleFormats != null) {
      // EAN-13 and UPC-A never both get a reader. The EAN-13 reader also reads UPC-A codes, and
      // decodeInternal turns them back into UPC-A.
      if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new Ean13Reader());
      } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UPCAReader());
      }
      if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new EAN8Reader());
      }
      if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UPCEReader());
      }
    }
    // Falls back to every reader when there are no hints, no POSSIBLE_FORMATS entry, or no UPC/EAN
    // format in it. So the array is never empty.
    if (readers.isEmpty()) {
      readers.add(new Ean13Reader());
      // UPC-A is covered by EAN-13
      readers.add(new EAN8Reader());
      readers.add(new UPCEReader());
    }
    this.readers = readers.toArray(EMPTY_READER_ARRAY);
  }

  @Override
  public final void reset() {
    for (OneDReader reader : readers) {
      reader.reset();
    }
  }

  /**
   * @throws InvalidBoundsException if no reader matches
   */
  @Override
  public final com.google.zxing.Result decodeInternal(int rowNumber,
                                       BinaryBitmap image,
                                       Map<DecodeHintType,?> hints)
      throws InvalidBoundsException {

    // Computed once and handed to every reader, so all of them scan the same row range.
    int[] startGuardPattern = OneDReader.computeRowBounds(image);

    // The first reader that decodes wins, in the order built in the constructor.
    for (OneDReader reader : readers) {
      com.google.zxing.Result result;
      try {
        result = reader.decodeRow(rowNumber, image, startGuardPattern, hints);
      } catch (LightweightException re) {
        continue;
      }
      // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
      // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
      // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
      // Individually these wouldn't be distinguishable, but in this context we can be
      // because if we recognized a 12-digit UPC-A code, then when we recognize as EAN-13,
      // it'll start with "0" and be 13 digits.
      if (result.format == BarcodeFormat.EAN_13 && result.text.charAt(0) == '0') {
        Collection<BarcodeFormat> possibleFormats =
            hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        // Reported as UPC-A unless formats are restricted without UPC_A. For example
        // "0012345678905" becomes "012345678905". Without UPC_A allowed, the 13-digit EAN-13
        // result is returned unchanged.
        if (possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A)) {
          com.google.zxing.Result upcaResult =
              new com.google.zxing.Result(result.text.substring(1),
                          result.rawBytes,
                          result.resultPoints,
                          BarcodeFormat.UPC_A);
          upcaResult.putAllMetadata(result.metadata);
          return upcaResult;
        }
      }
      return result;
    }

    // Reached only when every reader failed on this row.
    throw InvalidBoundsException.NOT_FOUND;
  }

}
