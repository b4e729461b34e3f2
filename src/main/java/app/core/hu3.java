package app.core;

/**
 * Adapter that passes each value given to d() on to the wrapped function's L().
 */
public final class hu3 implements ki6
{
    public final pm3 a;
    
    public hu3(final pm3 function) {
        this.a = function;
    }
    
    @Override
    public final void d(final Object o) {
        final pm3 function = this.a;
        vi4.f(function, "$tmp0");
        function.L(o);
    }
}
