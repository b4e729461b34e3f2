/*
 * A no-argument function singleton, reached through a, whose invoke returns the static mr4.b_3 on
 * every call.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class hs4 extends Lambda implements Function0
{
    public static final hs4 a;
    
    @Override
    public final Object invoke() {
        return mr4.b_3;
    }
    
    static {
        a = new hs4(0);
    }
    
    public hs4(final int arity) {
        super(arity);
    }
}
