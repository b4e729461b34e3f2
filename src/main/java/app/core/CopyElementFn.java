/*
 * Fold step that rebuilds a context element by element and puts what reset() returns in place of
 * each Stateful element; mergeContexts uses its singleton on the remainder of a second context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Lambda;

public final class CopyElementFn extends Lambda implements Function2 {
    public static final CopyElementFn INSTANCE = new CopyElementFn(2);

    public CopyElementFn(int i) {
        super(i);
    }

    @Override // Function2
    public final Object invoke(Object o, Object o1) {
        CoroutineContext acc = (CoroutineContext) o;
        CoroutineContext.Element element = (CoroutineContext.Element) o1;
        if (!(element instanceof Stateful)) {
            return acc.plus(element);
        }
        return acc.plus(((Stateful) element).reset());
    }
}
