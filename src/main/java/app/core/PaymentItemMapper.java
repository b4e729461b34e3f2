/*
 * Picks a dispatcher out of a coroutine context element: the element itself is returned when it is
 * a CoroutineDispatcherBase, and null is returned for any other element.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentItemMapper extends Lambda implements Function1 {
    public static final PaymentItemMapper instance = new PaymentItemMapper(1);

    @Override
    public final Object invoke(Object object) {
        CoroutineContext.Element element = (CoroutineContext.Element) object;
        return element instanceof CoroutineDispatcherBase ? (CoroutineDispatcherBase) element : null;
    }

    public PaymentItemMapper(int arity) {
        super(arity);
    }
}
