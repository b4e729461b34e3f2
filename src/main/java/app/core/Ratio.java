/*
 * Pair of ints compared field by field with no reduction, so 2/4 and 1/2 are unequal.
 */
package app.core;

public final class Ratio extends AbstractMarker {
    public final int numerator;
    public final int denominator;

    public Ratio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ratio)) {
            return false;
        }
        Ratio ratio = (Ratio) obj;
        return this.numerator == ratio.numerator && this.denominator == ratio.denominator;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Ratio(16, 9) hashes to 16 * 31 + 9 = 505
        // and prints as 16/9.
        return Integer.hashCode(this.denominator) + (Integer.hashCode(this.numerator) * 31);
    }

    @Override
    public final String toString() {
        int i = this.numerator;
        int i2 = this.denominator;
        return i + "/" + i2;
    }
}
