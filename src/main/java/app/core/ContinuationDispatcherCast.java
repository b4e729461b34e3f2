/*
 * Shared singleton function that maps an ExecutionContext element to itself when it is a
 * ContinuationDispatcher and to null otherwise; an argument that is not an Element throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContinuationDispatcherCast extends Lambda implements Function1 {
    public static final ContinuationDispatcherCast INSTANCE = new ContinuationDispatcherCast(1);

    public ContinuationDispatcherCast(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ExecutionContext.Element element = (ExecutionContext.Element) obj;
        return element instanceof ContinuationDispatcher ? (ContinuationDispatcher) element : null;
    }
}
