/*
 * Immutable holder of five values: a result, a cancel handler, a cancellation callback, an
 * idempotent-resume object and a cancellation cause. It offers a bitmask-driven copy, a
 * constructor that fills only some of the values, and equals, hashCode and toString over all five
 * fields.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    public final AbstractCiboField cancelHandler;
    public final Throwable cancelCause;
    public final Object idempotentResume;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object result;

    public CompletedContinuation(Object result, AbstractCiboField cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // An unchecked cast narrows the wildcard, so the field has one concrete function type.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Each bit of i keeps one field of the source: 1 result, 2 cancelHandler, 4 onCancellation, 8
     * idempotentResume, 16 cancelCause. A cleared bit gives the abstractCiboField or
     * cancellationException argument for bits 2 and 16, and null for the rest. With i = 15 every
     * field is kept except the cause, which becomes cancellationException; with i = 0 only the two
     * arguments survive.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, AbstractCiboField abstractCiboField, CancellationException cancellationException, int i) {
        Object obj = (i & 1) != 0 ? completedContinuation.result : null;
        if ((i & 2) != 0) {
            abstractCiboField = completedContinuation.cancelHandler;
        }
        AbstractCiboField abstractCiboField2 = abstractCiboField;
        Function1<Throwable, Unit> function1 = (i & 4) != 0 ? completedContinuation.onCancellation : null;
        Object obj2 = (i & 8) != 0 ? completedContinuation.idempotentResume : null;
        Throwable cause = (i & 16) != 0 ? completedContinuation.cancelCause : cancellationException;
        return new CompletedContinuation(obj, abstractCiboField2, function1, obj2, cause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Null-safe comparison of all five fields, so distinct instances holding equal values are
        // equal.
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination in which a null counts as 0. With only result set, to an
        // object hashing to 1, the value is 1 × 31^4 = 923521.
        Object obj = this.result;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        AbstractCiboField abstractCiboField = this.cancelHandler;
        int hashCode2 = (hashCode + (abstractCiboField == null ? 0 : abstractCiboField.hashCode())) * 31;
        Function1<Throwable, Unit> function1 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation
                + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    /**
     * Bits 2, 4 and 16 of i replace the handler, callback and cause arguments with null.
     * idempotentResume is null in every case and result is kept as given. With i = 20 only result
     * and abstractCiboField are stored.
     */
    public CompletedContinuation(Object obj, AbstractCiboField abstractCiboField, Function1 function1, CancellationException cancellationException, int i) {
        this(obj, (i & 2) != 0 ? null : abstractCiboField, (i & 4) != 0 ? null : function1, (Object) null, (i & 16) != 0 ? null : cancellationException);
    }
}
