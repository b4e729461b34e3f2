package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * Enabled state is offered both as a current value and as a Flow.
 */
public interface StateHolder3 {
    ObservableCreateSource getScope();

    boolean isEnabled();

    Flow<Boolean> getEnabledFlow();
}
