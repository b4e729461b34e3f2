/*
 * Completion callback that passes the state's current value to onCompleted. The Throwable argument
 * is cast but not consulted, so a failure completes the same way as a success.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateFinisher extends Lambda implements Function1 {
    public final BeOutState beOutState;
    public final BeOutState.State state;

    public StateFinisher(BeOutState beOutState, BeOutState.State state) {
        super(1);
        this.beOutState = beOutState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Object value = this.state.value;
        this.beOutState.onCompleted(value);
        return Unit.INSTANCE;
    }
}
