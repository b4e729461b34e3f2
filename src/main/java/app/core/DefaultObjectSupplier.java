/*
 * A Function0 whose every invoke() returns a newly constructed ResultCache; the int is passed to
 * Lambda as its arity.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultObjectSupplier extends Lambda<Object> implements Function0<Object> {

    @Override
    public final Object invoke() {
        return create();
    }

    public final Object create() {
        return new ResultCache<>();
    }

    public DefaultObjectSupplier(int i) {
        super(i);
    }
}
