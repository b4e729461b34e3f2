/*
 * Turns a raw byte array into an Aztec barcode image. The bytes are read as ISO-8859-1 text and
 * encoded with ZXing's Aztec Encoder at 10% error correction with an automatically chosen layer
 * count. The resulting matrix is scaled up by a whole-number factor and centred in a canvas of at
 * least 800×800. It is then painted as opaque black and white ARGB pixels. getAztecBarcodeBitmap
 * is the entry point and runs the two private steps in order.
 */
package de.rendavia.mticket.barcodescanner;

import android.graphics.Bitmap;

import de.rendavia.mticket.common.LogCat;

import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BarcodeGeneratorAccessor {

    private BarcodeGeneratorAccessor() {
        // Utility class.
    }

    private static final String TAG = "BarcodeGeneratorAccessor";

    public static Bitmap getAztecBarcodeBitmap(byte[] rtm) {
        BitMatrix bitMatrix = getAztecBitMatrix(rtm);
        return getBarcodeBitmap(bitMatrix);
    }

    private static BitMatrix getAztecBitMatrix(byte[] rtm) {
        LogCat.v(TAG, "getAztecBitMatrix");

        // This placeholder matrix is replaced by the encoder's output before it is ever read.
        BitMatrix result = new BitMatrix(800, 800);

        // ISO-8859-1 maps each byte value 0–255 to exactly one char, so encoding back with the
        // same charset (see getBytes below) restores the original bytes unchanged.
        String contentsToEncode = new String(rtm, StandardCharsets.ISO_8859_1);
        int minWidth = 800;
        int minHeight = 800;

        Map<EncodeHintType, ?> hints = new HashMap<>();

        // The hints map is filled and then read back. The values taken from it override these
        // locals, which already hold the same values.
        String encoding = "ISO-8859-1";
        ((HashMap) hints).put(EncodeHintType.CHARACTER_SET, encoding);
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 10;
        ((HashMap) hints).put(EncodeHintType.ERROR_CORRECTION, eccPercent);
        int margin = 0;
        ((HashMap) hints).put(EncodeHintType.MARGIN, margin);
        // Zero asks the encoder to choose the number of layers itself. AZTEC_LAYERS is never put
        // into the hints, so this value stays 0.
        int layers = 0;

        if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
            charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        }

        if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
        }

        if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
            layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
        }

        byte[] bytes = contentsToEncode.getBytes(charset);

        // encode the bytes as Aztec code
        result = Encoder.encode(bytes, eccPercent, layers).getMatrix();
        if (result == null) {
            throw new IllegalStateException();
        }

        // scale the code up to at least the minimum size, centered
        int inputWidth = result.getWidth();
        int inputHeight = result.getHeight();
        // The canvas never shrinks: a code already wider or taller than 800 keeps its own size on
        // that side.
        int outputWidth = Math.max(minWidth, inputWidth);
        int outputHeight = Math.max(minHeight, inputHeight);

        // For example, a 45×45 code gives multiple 800/45 = 17, and 45×17 = 765. That leaves
        // padding (800−765)/2 = 17 on the left and top.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        int offsetY = topPadding;

        for (int inputY = 0; inputY < inputHeight; inputY++) {
            int offsetX = leftPadding;
            for (int inputX = 0; inputX < inputWidth; inputX++) {
                if (result.get(inputX, inputY)) {
                    // Each dark module becomes a solid multiple×multiple block at the current
                    // offset. Light modules stay unset, so they end up white.
                    output.setRegion(offsetX, offsetY, multiple, multiple);
                }

                offsetX += multiple;
            }

            offsetY += multiple;
        }

        return output;
    }

    private static Bitmap getBarcodeBitmap(BitMatrix matrix) {
        LogCat.v(TAG, "getBarcodeBitmap");
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set bits become opaque black and clear bits become opaque white, stored row by
                // row in the order setPixels expects.
                pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels( pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
