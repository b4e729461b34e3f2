/*
 * Callback contract tied to a Compose recompose scope, covering session creation, closing and
 * events.
 */
package app.core;

import androidx.compose.runtime.RecomposeScope;

public interface EventListener4 {
    SessionHandle createSession(RecomposeScope recomposeScope, Object obj);

    void onClose(RecomposeScope recomposeScope);

    void onEvent(Object obj);
}
