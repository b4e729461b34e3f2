/*
 * Three-argument function that ignores its arguments and always returns null, shared through the
 * single INSTANCE created with arity 3.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NullTripleFunction extends Lambda implements Function3 {
    public static final NullTripleFunction INSTANCE = new NullTripleFunction(3);
    
    @Override
    public final Object
    invoke(Object thrown, Object value, Object u)
    {
        return null;
    }

    public NullTripleFunction(int arity) {
        super(arity);
    }
}
