/*
 * A zero-argument Kotlin function. On each invoke it reads the held ValueHolder's value, casts it
 * to ela and returns the result of calling T on it.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelAccessor extends Lambda implements Function0 {
    public final ValueHolder viewModelLazy;

    public ViewModelAccessor(ValueHolder viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        return ((ela) this.viewModelLazy.getValue()).T();
    }
}
