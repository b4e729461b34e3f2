/*
 * Keeps a zone count in Compose mutable state. getCount reads the current state value, so callers
 * always see the latest count.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class ZoneStateHolder implements CountProvider {

    public final MutableState state;

    public Function1<ZoneState, Boolean> flagsByZone;

    public ZoneStateHolder(int initialCount, ZoneContext context) {
        // The initial state is a ZoneState built from initialCount.
        this.state = LazyUtils.mutableStateOf(new ZoneState(initialCount), NullPolicy.INSTANCE);
    }

    @Override
    public final int getCount() {
        return ((ZoneState) this.state.getValue()).count;
    }
}
