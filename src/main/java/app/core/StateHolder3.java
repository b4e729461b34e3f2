/*
 * Contract that exposes an Observable scope, the current enabled state and a Flow of enabled
 * values.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import kotlinx.coroutines.flow.Flow;

public interface StateHolder3 {
    Observable getScope();

    boolean isEnabled();

    Flow<Boolean> getEnabledFlow();
}
