/*
 * No-argument function that asks the wrapped KDNodeSerializer for its descriptor on each call;
 * nothing is cached here, so every invoke delegates again.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DelegatingSupplierLambda extends Lambda implements Function0 {

    public final KDNodeSerializer source;

    public DelegatingSupplierLambda(KDNodeSerializer source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return this.source.getDescriptor();
    }
}
