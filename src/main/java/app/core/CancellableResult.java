/*
 * Pairs a result with the handler to run if it is cancelled, and derives equality, hashing and a
 * readable string from both fields, like a data class.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancellableResult
{
    public final Object result;
    public final Function1<Throwable, Unit> onCancellation;
    
    public CancellableResult(Object result, Function1<? super Throwable, Unit> onCancellation)
    {
        this.result = result;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        } else if (!(other instanceof CancellableResult)) {
            return false;
        } else {
            CancellableResult that = (CancellableResult) other;
            // areEqual accepts nulls, so two null results compare equal.
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
                return false;
            } else {
                return true;
                
            }
        }
    }
    
    @Override
    public final int
    hashCode()
    {
        Object state = this.result;
        // Combines as 31*hash(result) + hash(onCancellation): a result hash of 2 and a handler
        // hash of 7 give 69, and a null result counts as 0.
        int prime = (state == null) ? 0 : state.hashCode();
        prime *= 31;
        // onCancellation must be non-null here, unlike result.
        return this.onCancellation.hashCode() + prime;
    }
    
    @Override
    public final String
    toString()
    {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}
