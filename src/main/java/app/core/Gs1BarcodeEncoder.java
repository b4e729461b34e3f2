/*
 * Builds a GS1 element string from bit data: a prefix, then "(393" with the value read at position
 * 48 and a closing bracket, then the value read at position 50 padded to three digits, then the
 * field starting at position 60.
 */
package app.core;

import com.google.zxing.BinaryBitmap;

/**
 * Builds the "(393x)" element string from the encoded bits.
 */
public final class Gs1BarcodeEncoder extends BarcodeEncoder {

    public Gs1BarcodeEncoder(BinaryBitmap md) {
        super(md);
    }

    @Override
    public final String getCodeText() throws InvalidBoundsException, LightweightException2 {
        // Validate
        if (this.bitmap.size < 48) {
            throw InvalidBoundsException.DEFAULT;
        }

        StringBuilder sb = new StringBuilder();
        appendPrefix(8, sb);

        Gs1Fields gs1Fields = this.fields;
        int intValue = Gs1Fields.digits(48, 2, gs1Fields.data);

        sb.append("(393");
        sb.append(intValue);
        sb.append(')');

        int intValue2 = Gs1Fields.digits(50, 10, gs1Fields.data);
        // Pads to three digits, so 7 gets two zeros and becomes "007", and 42 gets one zero and
        // becomes "042".
        if (intValue2 / 100 == 0) {
            sb.append('0');
        }
        if (intValue2 / 10 == 0) {
            sb.append('0');
        }
        sb.append(intValue2);

        sb.append(gs1Fields.field(60, null).value);
        return sb.toString();
    }
}
