/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first and addition done
 * as XOR. The constructor strips leading zeros, so the first coefficient is nonzero unless the
 * array is the single zero, which isZero relies on. Arithmetic returns new instances or field.zero
 * and rejects operands from another field, while getCoefficient and getDegree read the array by
 * degree from its end.
 */
package app.core;

public final class FieldPolynomial {
    public final GaloisField field;
    /**
     * Stored highest degree first: {3, 0, 5} is 3x^2 + 5, so getCoefficient(0) is 5 and getDegree
     * is 2.
     */
    public final int[] coefficients;

    /**
     * Aligns the shorter array to the low-degree end, copies the longer array's extra high terms
     * and XORs the overlap, so {1, 2, 3} plus {4, 5} gives {1, 6, 6}. Equal top terms cancel and
     * the constructor strips them, so {1, 2} plus {1, 3} gives {1}. A zero operand returns the
     * other instance itself.
     */
    public final FieldPolynomial addOrSubtract(FieldPolynomial fieldPolynomial) {
        if (this.field.equals(fieldPolynomial.field)) {
            if (isZero()) {
                return fieldPolynomial;
            }
            if (fieldPolynomial.isZero()) {
                return this;
            }
            int[] iArr = fieldPolynomial.coefficients;
            int[] iArr2 = this.coefficients;
            int length = iArr2.length;
            int length2 = iArr.length;
            if (length > length2) {
                int[] iArr3 = new int[length];
                System.arraycopy(iArr2, 0, iArr3, 0, length - length2);
                for (int length3 = iArr2.length - iArr.length; length3 < length; length3++) {
                    iArr3[length3] = iArr[length3 - (iArr2.length - iArr.length)] ^ iArr2[length3];
                }
                return new FieldPolynomial(this.field, iArr3);
            }
            int[] iArr4 = new int[length2];
            System.arraycopy(iArr, 0, iArr4, 0, length2 - length);
            for (int length4 = iArr.length - iArr2.length; length4 < length2; length4++) {
                iArr4[length4] = iArr2[length4 - (iArr.length - iArr2.length)] ^ iArr[length4];
            }
            return new FieldPolynomial(this.field, iArr4);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    public final int evaluateAt(int i) {
        if (i == 0) {
            return getCoefficient(0);
        }
        int[] iArr = this.coefficients;
        int i2 = 0;
        // Every power of 1 is 1 and addition is XOR, so the value at 1 is the XOR of all
        // coefficients.
        if (i == 1) {
            int length = iArr.length;
            int i3 = 0;
            while (i2 < length) {
                i3 ^= iArr[i2];
                i2++;
            }
            return i3;
        }
        // Horner's method
        int i4 = iArr[0];
        int length2 = iArr.length;
        for (int i5 = 1; i5 < length2; i5++) {
            // Each step multiplies the running value by the point and adds the next lower
            // coefficient, so {a, b, c} gives (a·x + b)·x + c.
            i4 = this.field.multiply(i, i4) ^ iArr[i5];
        }
        return i4;
    }

    public final int getCoefficient(int i) {
        int[] iArr = this.coefficients;
        // Counts from the end so that the index is a degree; a degree above getDegree gives a
        // negative index and throws.
        return iArr[(iArr.length - 1) - i];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * A scalar of 1 returns this same instance, and a scalar of 0 returns the shared field.zero.
     */
    public final FieldPolynomial multiplyByScalar(int i) {
        if (i == 0) {
            return this.field.zero;
        }
        if (i == 1) {
            return this;
        }
        int[] iArr = this.coefficients;
        int length = iArr.length;
        int[] iArr2 = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr2[i2] = this.field.multiply(iArr[i2], i);
        }
        return new FieldPolynomial(this.field, iArr2);
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        // Writes terms from the highest degree down, skipping zero coefficients and showing each
        // coefficient c as a power of a through field.logTable. A coefficient of 1 is omitted
        // except on the constant term, so a log of 3 on degree 2 prints "a^3x^2".
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        int degree = getDegree();
        while (degree >= 0) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(degree == getDegree() ? "-" : " - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    galoisField.getClass();
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int i = galoisField.logTable[coefficient];
                    if (i == 0) {
                        sb.append('1');
                    } else if (i == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(i);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
            degree--;
        }
        return sb.toString();
    }

    public final FieldPolynomial multiply(FieldPolynomial fieldPolynomial) {
        if (this.field.equals(fieldPolynomial.field)) {
            if (!isZero() && !fieldPolynomial.isZero()) {
                int[] iArr = this.coefficients;
                int length = iArr.length;
                int[] iArr2 = fieldPolynomial.coefficients;
                int length2 = iArr2.length;
                // Schoolbook product: each coefficient pair is added into slot i + i3 by XOR, so
                // the result has length len1 + len2 - 1. For example, {1, 1} times {1, 1} gives
                // {1, 0, 1}, because the middle terms cancel.
                int[] iArr3 = new int[(length + length2) - 1];
                for (int i = 0; i < length; i++) {
                    int i2 = iArr[i];
                    for (int i3 = 0; i3 < length2; i3++) {
                        iArr3[i + i3] = iArr3[i + i3] ^ this.field.multiply(i2, iArr2[i3]);
                    }
                }
                return new FieldPolynomial(this.field, iArr3);
            }
            return this.field.zero;
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    /**
     * Multiplies by i2·x^i by scaling each coefficient by i2 and growing the array by i zero slots
     * at the low-degree end. For example, {3, 5} with degree 2 becomes four entries ending in two
     * zeros.
     */
    public final FieldPolynomial multiplyByMonomial(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        if (i2 == 0) {
            return this.field.zero;
        }
        int[] iArr = this.coefficients;
        int length = iArr.length;
        int[] iArr2 = new int[i + length];
        for (int i3 = 0; i3 < length; i3++) {
            iArr2[i3] = this.field.multiply(iArr[i3], i2);
        }
        return new FieldPolynomial(this.field, iArr2);
    }

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        int i;
        // An empty array throws, so every instance has at least one coefficient.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int i2 = 1;
            while (true) {
                if (i2 < length) {
                    if (coefficients[i2] != 0) {
                        i = i2;
                        break;
                    }
                    i2++;
                } else {
                    i = -1;
                    break;
                }
            }
            // All zeros collapse to the single-zero array used as the zero polynomial: {0, 0}
            // becomes {0}, while {0, 0, 7, 1} becomes {7, 1}.
            if (i == -1) {
                this.coefficients = new int[]{0};
                return;
            }
            int length2 = coefficients.length - i;
            int[] iArr = new int[length2];
            this.coefficients = iArr;
            System.arraycopy(coefficients, i, iArr, 0, length2);
            return;
        }
        // With no leading zero, the caller's array is kept by reference, so later changes to it
        // change this polynomial.
        this.coefficients = coefficients;
    }
}
