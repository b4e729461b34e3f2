package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine context element that publishes each reported failure into a state flow as a consumable
 * event.
 */
public final class ErrorStateHandler extends CoroutineElementBase implements LifecycleErrorCallbacks {

    public final MutableStateFlow state;

    public ErrorStateHandler(MutableStateFlow stateFlow) {
        super(LifecycleErrorCallbacks.Key.key);
        state = stateFlow;
    }

    @Override
    public final void onCancelled(CoroutineContext context, Throwable exception) {
        // Each failure is wrapped in a new event object, which replaces any earlier value in the
        // flow.
        ConsumableEvent event = new ConsumableEvent<>(exception);
        state.setValue(event);
    }
}
