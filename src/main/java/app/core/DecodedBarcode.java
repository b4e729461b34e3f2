/*
 * Holds one barcode decoding result: its text, raw bytes, result points, format, and optional
 * metadata keyed by ResultMetadataType. Metadata stays null until one of the put methods adds
 * some. toString yields only the decoded text.
 */
package app.core;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

public final class DecodedBarcode {
    public ResultPoint[] resultPoints;
    public Map<ResultMetadataType, Object> resultMetadata;
    public final byte[] rawBytes;
    public final BarcodeFormat format;
    public final String text;

    public DecodedBarcode(String str, byte[] bArr, ResultPoint[] resultPointArr, BarcodeFormat barcodeFormat) {
        this(str, bArr, resultPointArr, barcodeFormat, 0);
    }

    public DecodedBarcode(String str, byte[] bArr, ResultPoint[] resultPointArr, BarcodeFormat barcodeFormat, int i) {
        this.text = str;
        this.rawBytes = bArr;
        this.resultPoints = resultPointArr;
        this.format = barcodeFormat;
        this.resultMetadata = null;
    }

    /**
     * A null map changes nothing. If there is no metadata yet, the given map itself is kept, not
     * copied, so later putMetadata calls write into the caller's map. Otherwise its entries are
     * merged in, overwriting equal keys.
     */
    public final void putAllMetadata(Map<ResultMetadataType, Object> map) {
        if (map != null) {
            Map<ResultMetadataType, Object> map2 = this.resultMetadata;
            if (map2 == null) {
                this.resultMetadata = map;
            } else {
                map2.putAll(map);
            }
        }
    }

    public final void putMetadata(ResultMetadataType resultMetadataType, Object obj) {
        if (this.resultMetadata == null) {
            this.resultMetadata = new EnumMap<>(ResultMetadataType.class);
        }
        this.resultMetadata.put(resultMetadataType, obj);
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
