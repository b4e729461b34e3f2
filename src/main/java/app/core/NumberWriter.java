/*
 * Abstract base for writers that append a number to a StringBuilder. Subclasses decide what prefix
 * to write and how the number is transformed, and appendPadded fixes the order and the padding.
 */
package app.core;

import com.google.zxing.common.BitSource;

public abstract class NumberWriter extends NumberFormatBase
{
    public abstract void appendPrefix(final int value, final StringBuilder sb);
    
    public abstract int computeValue(final int value);
    
    /**
     * Derives a value from n and n2 and the decoder's information bits through DigitCalculator.
     * The subclass writes a prefix for that value first, and then the transformed value is
     * appended.
     */
    public final void appendPadded(final StringBuilder sb, final int n, final int n2) {
        final int computeCheckDigit = DigitCalculator.computeCheckDigit(n, n2, generalDecoder.information);
        this.appendPrefix(computeCheckDigit, sb);
        final int computeValue = this.computeValue(computeCheckDigit);
        // Pads the value with leading zeros to six digits
        int i = 100000;
        // Each power of ten from 100000 down to 10 that exceeds the value adds one zero. For 42
        // that is four zeros, giving 000042. Values of 100000 or more get no padding.
        for (int n3 = 0; n3 < 5; n3++) {
            if (computeValue / i == 0) {
                sb.append('0');
            }
            i /= 10;
        }
        sb.append(computeValue);
    }
    
    public NumberWriter(final BitSource source) {
        super(source);
    }
}
