/*
 * Each invoke reads the state's current value and calls it, so the latest stored function is used
 * every time; the result is cast to c35.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class LazyValueProvider extends Lambda implements Function0 {
    public final State<Function0<c35>> provider;

    public LazyValueProvider(State<? extends Function0<? extends c35>> state) {
        super(0);
        this.provider = (State<Function0<c35>>) (State) state;
    }

    @Override
    public final Object invoke() {
        return (c35) this.provider.getValue().invoke();
    }
}
