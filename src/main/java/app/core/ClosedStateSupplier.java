/*
 * Zero-argument factory that returns a new ClosedStateFlow holding the Closed drawer value and the
 * supplied predicate each time it is invoked.
 */
package app.core;

import androidx.compose.material3.DrawerValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that creates a drawer state starting closed, using the given confirm predicate.
 */
public final class ClosedStateSupplier extends Lambda implements Function0 {
    public final DrawerValue state;
    public final Function1<DrawerValue, Boolean> predicate;

    public ClosedStateSupplier(Function1 function1) {
        // Arity 0 matches Function0.
        super(0);
        this.state = DrawerValue.Closed;
        this.predicate = function1;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh object; nothing is cached.
        return new ClosedStateFlow(this.state, this.predicate);
    }
}
