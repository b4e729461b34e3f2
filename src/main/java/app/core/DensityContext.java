/*
 * A coroutine context element that carries a display density value. The value is held in a
 * FloatStateHolder that starts at 1.0, and getDensity reads it on each call. fold, get, plus and
 * minusKey pass the work to the standard CoroutineContext.Element and CoroutineContext default
 * implementations, so the object acts as a one-element context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class DensityContext implements DensityElement {
    /**
     * The field is public and final, so other code can change the held value without replacing the
     * holder, and getDensity sees the change.
     */
    public final FloatStateHolder density;

    public DensityContext() {
        int defaultValue = LooperProvider.DEFAULT_VALUE;
        this.density = new FloatStateHolder(1.0F);
    }

    @Override
    public final float getDensity() {
        return this.density.getValue();
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // A single element folds by applying the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns this element when the key matches its own key, and null otherwise.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Merging goes through the default implementation, which handles keys that repeat between
        // the two contexts.
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
