/*
 * Stores one payload object so that a single class can serve several unrelated roles, chosen by
 * the constructor that ran. The roles include a growable list, an HTTP connection pool, a nested
 * map of float attributes, a word iterator, a telemetry remote call, a Reed-Solomon corrector over
 * a Galois field, a map projection and a single-pointer motion event reader. kind records the
 * variant and payload holds its object. Each method casts payload to the type it needs, so calling
 * a method that does not fit the built variant throws ClassCastException. Among the methods, only
 * toString reads kind.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.MotionEvent;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;
import androidx.compose.ui.text.android.selection.WordIterator;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a single payload whose type and use depend on {@link #kind}.
 */
public class MultiKindHolder implements RemoteCall<Object, Object> {

    public int kind;
    public final Object payload;

    /**
     * The caller must pair kind with a matching payload, because no check ties the two together.
     */
    public MultiKindHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiKindHolder(RealConnectionPool input) {
        kind = 12;
        payload = input;
    }

    /**
     * Builds an OkHttp pool that keeps at most 5 idle connections alive for 5 units of the given
     * time unit. Java requires the this(...) call to come first, so the null check on input runs
     * only after the pool has been built.
     */
    public MultiKindHolder(TimeUnit input) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, input));
        kind = 12;
        Intrinsics.checkNotNullParameter(input, "timeUnit");
    }

    /**
     * Starts a list with the given initial capacity; a negative value makes ArrayList throw
     * IllegalArgumentException.
     */
    public MultiKindHolder(int input) {
        kind = 11;
        payload = new ArrayList(input);
    }

    public MultiKindHolder(WorkDatabase input) {
        kind = 4;
        Intrinsics.checkNotNullParameter(input, "workDatabase");
        payload = input;
    }

    /**
     * Only kind selects the payload. Kind 12 gets a pool with a five-minute keep-alive, kind 2
     * gets the map that getFloatValue reads, kind 10 gets a counter, and any other kind gets the
     * Delegate that getDelegate returns.
     */
    public MultiKindHolder(int kind, int unused) {
        this.kind = kind;

        switch (this.kind) {
            case (12) -> {
                payload = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
            }
            case (2) -> {
                payload = new HashMap();
            }
            case (10) -> {
                payload = new AtomicInteger();
            }
            default ->
                    payload = new Delegate(new FallbackMarker());
        }
    }

    public MultiKindHolder(Locale locale, CharSequence partialString) {
        kind = 1;
        // The iterator covers the whole of partialString, from index 0 to its length, with the
        // given locale's word rules.
        payload = new WordIterator(partialString, 0, partialString.length(), locale);
    }

    /**
     * Works as a remote call: payload is the telemetry data, clientObject is the service client
     * and sourceObject is the task to complete. The parcel holds the interface token, then a
     * presence flag of 0 or 1, then the data when it is present.
     */
    @Override
    public final void accept(Object clientObject, Object sourceObject) {
        try {
            Parcelable parcelable = (TelemetryData) payload;
            BaseGmsClient extra = (zap) clientObject;
            TaskCompletionSource continuation = (TaskCompletionSource) sourceObject;

            Feature internal = zaf.zaa;

            zai externalInterface = (zai) extra.getService();
            Parcel object = Parcel.obtain();
            object.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");

            if (parcelable == null) {
                object.writeInt(0);
            } else {
                object.writeInt(1);
                parcelable.writeToParcel(object, 0);
            }

            try {
                // Transaction code 1 is sent with Binder's one-way flag and a null reply parcel,
                // so no reply is read. The finally block returns the parcel to the pool even if
                // transact throws.
                externalInterface.asBinder().transact(1, object, null, 1);
            } finally {
                object.recycle();
            }
            // The task completes with a null result only after the send returned without an
            // exception.
            continuation.setResult(null);
        } catch (Throwable error) {
            // Any failure, including a checked RemoteException, is rethrown unchanged. The
            // following throw only satisfies the compiler, because rethrow never returns.
            rethrow(error);
            throw new RuntimeException();
        }
    }


    public final void addItem(Serializable frequency) {
        ((ArrayList) payload).add(frequency);
    }

    /**
     * Appends the contents of any array, collection, iterable or iterator to the list payload, and
     * ignores null. Collection is tested before Iterable so that collections take the bulk addAll
     * path. An iterator is drained by this call. For example, a two-element array added to a list
     * of size 3 first ensures capacity 5.
     */
    public final void addSpread(Object fixedState) {
        if (fixedState == null) {
            return;
        }

        if (fixedState instanceof Object[]) {
            Object[] unsupported = (Object[]) fixedState;
            if (unsupported.length > 0) {
                ((ArrayList) payload).ensureCapacity(((ArrayList) payload).size() + unsupported.length);
                Collections.addAll(((ArrayList) payload), unsupported);
            }
        } else if (fixedState instanceof Collection) {
            ((ArrayList) payload).addAll((Collection) fixedState);
        } else if (fixedState instanceof Iterable) {
            Iterator fixedObject = ((Iterable) fixedState).iterator();
            while (fixedObject.hasNext()) {
                Object item = fixedObject.next();
                ((ArrayList) payload).add(item);
            }
        } else if (fixedState instanceof Iterator) {
            Iterator unsupported = (Iterator) fixedState;
            while (unsupported.hasNext()) {
                ((ArrayList) payload).add(unsupported.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + fixedState.getClass());
        }
    }

    /**
     * Reed-Solomon decoding: corrects the received codewords in place.
     */
    public final void correctErrors(int[] received, int dataBytes) throws LoadException {
        // Expects received highest-degree coefficient first, and uses dataBytes as the number of
        // syndromes, so at most dataBytes/2 errors can be located. It fixes received in place,
        // throws LoadException when the errors cannot be decoded, and leaves the array untouched
        // when every syndrome is zero.
        final GaloisField field = (GaloisField) this.payload;

        if (received.length == 0) {
            throw new IllegalArgumentException();
        }

        int length = received.length;
        int[] coefficients = received;
        // Strip leading zero coefficients
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            for (; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }

        // Evaluate the syndromes
        int[] syndromeCoefficients = new int[dataBytes];
        boolean noError = true;
        for (int i = 0; i < dataBytes; i++) {
            int evaluation;
            // Syndrome i is the polynomial's value at the field element expTable[generatorBase +
            // i].
            int point = field.expTable[field.generatorBase + i];
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    evaluation ^= coefficient;
                }
            } else {
                // Horner's rule: for {a,b,c}, the value is ((a·x)^b)·x^c.
                evaluation = coefficients[0];
                for (int j = 1, coefficientsLength = coefficients.length; j < coefficientsLength; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            // Syndromes are stored in reverse order, so the last one computed becomes the leading
            // coefficient of the syndrome polynomial.
            syndromeCoefficients[dataBytes - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }

        if (noError) {
            return;
        }

        // Extended Euclidean algorithm
        FieldPolynomial r = new FieldPolynomial(field, syndromeCoefficients);
        // Starts the Euclidean algorithm with x^dataBytes and the syndrome polynomial, swapped so
        // that rLast holds the higher degree.
        FieldPolynomial rLast = field.buildMonomial(dataBytes, 1);
        if (rLast.getDegree() >= r.getDegree()) {
            FieldPolynomial swap = rLast;
            rLast = r;
            r = swap;
        }
        FieldPolynomial s = field.zero;
        FieldPolynomial sNext = field.one;
        while (true) {
            FieldPolynomial swap = rLast;
            rLast = r;
            r = swap;
            FieldPolynomial sLast = s;
            s = sNext;
            // The loop stops once the remainder's degree falls below dataBytes/2. At that point s
            // is a scaled error locator and r is a scaled error evaluator.
            if (r.getDegree() < dataBytes / 2) {
                break;
            }

            if (r.isZero()) {
                throw new LoadException("r_{i-1} was zero");
            }

            FieldPolynomial q = field.zero;
            int denominatorLeadingTerm = r.getCoefficient(r.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            // Long division of rLast by r: each step cancels rLast's leading term and adds the
            // matching monomial to the quotient q.
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
            }

            // Subtraction equals addition in this field, so this computes q·s − sLast.
            sNext = q.multiply(s).addOrSubtract(sLast);
            if (rLast.getDegree() >= r.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
        }

        int sigmaTildeAtZero = s.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new LoadException("sigmaTilde(0) was zero");
        }

        // Dividing both polynomials by s(0) makes sigma(0) equal 1; a zero constant term cannot be
        // divided out, so that case throws above.
        int inverse = field.inverse(sigmaTildeAtZero);
        FieldPolynomial[] sigmaOmega = new FieldPolynomial[]{s.multiplyByScalar(inverse), r.multiplyByScalar(inverse)};
        FieldPolynomial sigma = sigmaOmega[0];
        FieldPolynomial omega = sigmaOmega[1];

        // Find the error locations
        int numErrors = sigma.getDegree();
        int[] errorLocations;
        if (numErrors == 1) {
            // With one error, sigma is 1 + c·x, so its root is 1/c and the error location, the
            // inverse of the root, is c itself.
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries every nonzero field element as a root of sigma; each root found gives one
            // error location as its inverse, and the search stops after numErrors roots.
            for (int i = 1; i < field.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }

            // Finding fewer roots than sigma's degree means the errors cannot be corrected.
            if (found != numErrors) {
                throw new LoadException("Error locator degree does not match number of roots");
            }
        }

        // Find the error magnitudes
        int count = errorLocations.length;
        int[] errorMagnitudes = new int[count];

        // Forney's formula: each magnitude is omega(Xi⁻¹) divided by the product of (1 + Xj·Xi⁻¹)
        // over every other location j.
        for (int i = 0; i < count; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;

            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    int termPlusOne;
                    // Adding 1 in this field flips the lowest bit, so 6 becomes 7 and 7 becomes 6.
                    if ((term & 1) == 0) {
                        termPlusOne = term | 1;
                    } else {
                        termPlusOne = term & -2;
                    }

                    denominator = field.multiply(denominator, termPlusOne);
                }
            }

            int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // A generator base other than 0 shifts the syndromes, which this extra factor of Xi⁻¹
            // offsets.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }

        // Apply the corrections
        for (int i = 0; i < errorLocations.length; i++) {
            int last = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }

            // A location α^k marks the k-th coefficient counted from the end of the array. For
            // example, with a length of 10 and k equal to 3, the corrected index is 6.
            int position = last - field.logTable[location];
            if (position < 0) {
                throw new LoadException("Bad error location");
            }

            // XOR adds the magnitude, which undoes the error at that position.
            received[position] = received[position] ^ errorMagnitudes[i];
        }
    }

    public final void closeIdleConnections() {
        ((RealConnectionPool) this.payload).evictAll();
    }

    public final LatLng toLatLng(Point point) {
        // A null point is rejected with NullPointerException before any remote call is made.
        Intrinsics.checkNotNull(point);
        try {
            // The point is wrapped in an ObjectWrapper so that it can cross the remote projection
            // interface.
            return ((IProjectionDelegate) payload).fromScreenLocation(ObjectWrapper.wrap(point));
        } catch (RemoteException e) {
            // The checked RemoteException is rethrown as an unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }

    public final Delegate getDelegate() {
        return (Delegate) payload;
    }

    /**
     * Reads payload as a map from key to a map from attribute name to a float array, and returns
     * the array's first element. It returns NaN when the key is missing, the inner map is null or
     * lacks the attribute, or the array is null or empty.
     */
    public final float getFloatValue(Object key, String attribute) {
        float value;
        if (!((HashMap) payload).containsKey(key)) {
            value = Float.NaN;
        } else {
            HashMap attributes = (HashMap) ((HashMap) payload).get(key);
            if (attributes != null && attributes.containsKey(attribute)) {
                float[] values = (float[]) attributes.get(attribute);
                if (values == null) {
                    value = Float.NaN;
                } else if (values.length > 0) {
                    value = values[0];
                } else {
                    value = Float.NaN;
                }
            } else {
                value = Float.NaN;
            }
        }

        return value;
    }

    /**
     * Reports exactly one pointer, so the X and Y readers accept no index above 0.
     */
    public int getPointerCount() {
        return 1;
    }

    public float getPointerX(int pointerIndex) {
        if (pointerIndex > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        } else {
            return ((MotionEvent) payload).getX();
        }
    }

    public float getPointerY(int pointerIndex) {
        if (pointerIndex > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        } else {
            return ((MotionEvent) payload).getY();
        }
    }


    public final int size() {
        return ((ArrayList) payload).size();
    }

    public final Object[] toArray(Object[] array) {
        return ((ArrayList) payload).toArray(array);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 7:
                // Kind 7 holds a reflected field and prints that field; every other kind uses
                // Object's default text.
                return ((Field) payload).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
     * thrown as it is without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        throw (T) e;
    }
}
