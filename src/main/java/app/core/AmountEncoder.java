/*
 * Splits a value at 10000: values below it are kept and get the prefix (3202); values from 10000
 * up have 10000 subtracted and get (3203).
 */
package app.core;

public final class AmountEncoder extends Encoder {
    @Override // app.core.Encoder
    public final int toLocalValue(int i) {
        // For example, 12345 becomes 2345 and 9999 stays 9999, matching the prefix choice in
        // appendPrefix.
        return i < 10000 ? i : i - 10000;
    }

    @Override // app.core.Encoder
    public final void appendPrefix(int i, StringBuilder sb) {
        if (i < 10000) {
            sb.append("(3202)");
        } else {
            sb.append("(3203)");
        }
    }

    public AmountEncoder(com.google.zxing.common.BitArray bits) {
        super(bits);
    }
}
