/*
 * Packs three unrelated roles into one class, and the constructor used decides which one applies.
 * The roles are a pair of linked maps keyed by indication, a client call that requests activity
 * updates from a service, and a polynomial whose coefficients are taken modulo 929. The two Object
 * fields are cast according to the role, so calling a method meant for another kind fails with a
 * ClassCastException. Polynomial coefficients are stored highest degree first. The constructor
 * normalizes them, and the arithmetic methods depend on that while never changing their operands.
 */
package app.core;

import android.app.PendingIntent;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.foundation.IndicationInstance;
import kotlin.jvm.internal.Intrinsics;

public final class ModulusPolynomial implements ClientCall {
    // 0: indication maps, 1: activity recognition call, 2: polynomial over GF(929)
    public final int kind;
    /**
     * Holds the activity recognition request for kind 1, the GF(929) field for kind 2, and the map
     * from indication instance to key for kind 0.
     */
    public final Object field;
    /**
     * Holds the pending intent for kind 1, the int coefficient array (highest degree first) for
     * kind 2, and the map keyed by IndicationKey for kind 0.
     */
    public final Object coefficients;

    public ModulusPolynomial(final WorkRequestParcel request, final PendingIntent pendingIntent) {
        this.kind = 1;
        this.field = request;
        this.coefficients = pendingIntent;
    }

    /**
     * An empty array throws IllegalArgumentException. Leading zeros are stripped, so [0,0,3,5] is
     * stored as [3,5] and [0,0] becomes [0]. As a result, only the zero polynomial starts with 0,
     * which isZero and degree rely on.
     */
    public ModulusPolynomial(final GaloisField929 field, final int[] coefficients) {
        this.kind = 2;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        final int length = coefficients.length;
        // The scan starts at 1 because this branch only runs when index 0 is already known to be
        // zero.
        int firstNonZero = 1;
        // Strip leading zero coefficients, keeping a single zero for the zero polynomial
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                final int trimmedLength = length - firstNonZero;
                final int[] trimmed = new int[trimmedLength];
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength);
                this.coefficients = trimmed;
            }
        } else {
            // The caller's array is kept as is, without a copy, so the caller must not change it
            // afterwards.
            this.coefficients = coefficients;
        }
    }

    public ModulusPolynomial() {
        this.kind = 0;
        this.field = new LinkedHashMap<>();
        this.coefficients = new LinkedHashMap<>();
    }

    /**
     * Returns the other operand unchanged when one side is zero. Otherwise it copies the extra
     * high-order terms of the longer array and adds the aligned terms modulo 929. Example: [1,2,3]
     * + [4,5] gives n=1, then [1, 6, 8]. If the leading terms cancel, as in [1,928] + [928,1]
     * giving [0,0], the constructor trims the result to [0].
     */
    public final ModulusPolynomial add(final ModulusPolynomial obj) {
        final GaloisField929 gf = (GaloisField929) field;
        if (gf.equals((GaloisField929) obj.field)) {
            if (isZero()) {
                return obj;
            }
            if (obj.isZero()) {
                return this;
            }
            int[] array = (int[]) coefficients;
            int[] array2 = (int[]) obj.coefficients;
            // After this swap, array is the longer operand (or the other one when the lengths are
            // equal), so n below is never negative.
            if (array.length <= array2.length) {
                final int[] array3 = array;
                array = array2;
                array2 = array3;
            }
            final int[] array4 = new int[array.length];
            final int n = array.length - array2.length;
            System.arraycopy(array, 0, array4, 0, n);
            int index = n;
            while (index < array.length) {
                array4[index] = (array2[index - n] + array[index]) % 929;
                ++index;
            }
            return new ModulusPolynomial(gf, array4);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * Used for kind 1 with o as an ActivityClient and o2 as a TaskResultSource. It wraps the
     * source in a listener and callback stub, requires the stored request and intent to be
     * non-null (with the given messages), and then asks the client's service to request activity
     * updates.
     */
    @Override
    public final void accept(final Object o, final Object o2) {
        final WorkRequestParcel workRequestParcel = (WorkRequestParcel) field;
        final PendingIntent pendingIntent = (PendingIntent) coefficients;
        final ClientInterface client = (ActivityClient) o;
        final TaskResultSource taskResultSource = (TaskResultSource) o2;
        final ValueType defaultValue = DefaultValues.DEFAULT_VALUE;
        final ResultListener resultListener = new ResultListener(taskResultSource);
        Requirements.checkNotNull(workRequestParcel, "ActivityRecognitionRequest can't be null.");
        Requirements.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        final ResultCallbackStub callbackStub = new ResultCallbackStub(resultListener);
        ((ActivityService) client.getService()).requestActivityUpdates(workRequestParcel, pendingIntent, callbackStub);
    }

    /**
     * For x=0 it returns the constant term. For x=1 it sums the coefficients modulo 929, so
     * [2,3,4] gives 9. For any other x it runs Horner's method from the highest coefficient,
     * folding each coefficient in through the field's multiply and then reducing modulo 929.
     */
    public final int evaluate(final int x) {
        if (x == 0) {
            return coefficient(0);
        }
        final Object field = this.field;
        final Object coefficients = this.coefficients;
        if (x == 1) {
            final int[] array = (int[]) coefficients;
            int index = 0;
            int sum = 0;
            while (index < array.length) {
                sum = (sum + array[index]) % 929;
                ++index;
            }
            return sum;
        }
        final int[] array2 = (int[]) coefficients;
        int result = array2[0];
        for (int i = 1; i < array2.length; ++i) {
            result = (((GaloisField929) field).multiply(x, result) + array2[i]) % 929;
        }
        return result;
    }

    /**
     * Indexes from the end because the storage runs highest degree first. For [3,5],
     * coefficient(0) is 5 and coefficient(1) is 3. An n above the degree goes out of the array's
     * bounds.
     */
    public final int coefficient(final int n) {
        final Object coefficients = this.coefficients;
        return ((int[]) coefficients)[((int[]) coefficients).length - 1 - n];
    }

    public final int degree() {
        return ((int[]) coefficients).length - 1;
    }

    /**
     * Checking only the first entry works because the constructor guarantees that only the zero
     * polynomial starts with 0.
     */
    public final boolean isZero() {
        return ((int[]) coefficients)[0] == 0;
    }

    /**
     * Despite its name, this multiplies every coefficient by the scalar n through the field. It
     * returns the field's zero polynomial for n=0 and this same instance for n=1.
     */
    public final ModulusPolynomial scaleByPower(final int n) {
        final Object field = this.field;
        if (n == 0) {
            return ((GaloisField929) field).zero;
        }
        if (n == 1) {
            return this;
        }
        final Object coefficients = this.coefficients;
        final int length = ((int[]) coefficients).length;
        final int[] array = new int[length];
        for (int i = 0; i < length; ++i) {
            array[i] = ((GaloisField929) field).multiply(((int[]) coefficients)[i], n);
        }
        return new ModulusPolynomial((GaloisField929) field, array);
    }

    /**
     * Computes the product as a convolution: each pair of terms i, k adds its field product into
     * slot i+k modulo 929. Lengths 3 and 2 give a 4-entry result, which is degree 3. A zero
     * operand returns the field's zero polynomial.
     */
    public final ModulusPolynomial multiply(final ModulusPolynomial obj) {
        final GaloisField929 gf = (GaloisField929) field;
        if (gf.equals((GaloisField929) obj.field)) {
            if (isZero() || obj.isZero()) {
                return gf.zero;
            }
            final int[] array = (int[]) coefficients;
            final int length = array.length;
            final int[] array2 = (int[]) obj.coefficients;
            final int length2 = array2.length;
            final int[] array3 = new int[length + length2 - 1];
            for (int i = 0; i < length; ++i) {
                final int j = array[i];
                for (int k = 0; k < length2; ++k) {
                    array3[i + k] = (gf.multiply(j, array2[k]) + array3[i + k]) % 929;
                }
            }
            return new ModulusPolynomial(gf, array3);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    public final ModulusPolynomial negate() {
        final int[] array = (int[]) coefficients;
        final int length = array.length;
        final int[] array2 = new int[length];
        int i = 0;
        while (true) {
            final Object field = this.field;
            if (i >= length) {
                break;
            }
            // Maps each coefficient to its additive inverse modulo 929: 5 becomes 924, and 0 stays
            // 0 because (929 - 0) % 929 is 0.
            array2[i] = (929 - array[i]) % 929;
            ++i;
        }
        return new ModulusPolynomial((GaloisField929) field, array2);
    }

    /**
     * Looks up the key that this indication maps to in the first map and removes that key from the
     * second map. It then removes the indication from the first map whether or not a key was
     * found. A null indication fails the parameter check.
     */
    public final void removeIndication(final IndicationInstance key) {
        Intrinsics.checkNotNullParameter(key, "indicationInstance");
        final IndicationKey key2 = (IndicationKey) ((Map<?, ?>) this.field).get(key);
        if (key2 != null) {
            ((Map<?, ?>) this.coefficients).remove(key2);
        }
        ((Map<?, ?>) this.field).remove(key);
    }

    /**
     * A zero argument returns this unchanged; otherwise the method adds the negated argument,
     * which add checks against the same field again.
     */
    public final ModulusPolynomial subtract(final ModulusPolynomial modulusPoly) {
        if (((GaloisField929) field).equals((GaloisField929) modulusPoly.field)) {
            return modulusPoly.isZero() ? this : this.add(modulusPoly.negate());
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * Kind 2 prints terms from the highest degree down and skips zero coefficients. It omits a
     * coefficient of 1 except on the constant term. For stored [3,0,1,5] this gives "3x^3 + x +
     * 5". The other kinds use Object's default text.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 2: {
                final StringBuilder sb = new StringBuilder(this.degree() * 8);
                for (int degree = this.degree(); degree >= 0; degree--) {
                    int coefficient = this.coefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        }
                        else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            sb.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            }
                            else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
