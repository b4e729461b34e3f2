/*
 * Adapts a Kotlin Function1 to ki6: d passes its argument to the function and ignores what the
 * function returns.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class hu3 implements ki6
{
    public final Function1 a;
    
    public hu3(final Function1 function) {
        this.a = function;
    }
    
    @Override
    public final void d(final Object o) {
        final Function1 function = this.a;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.L(o);
    }
}
