/*
 * Hands out three MutableSharedFlows: one each for events, commands and results.
 */
package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface ScreenLifecycle {
    MutableSharedFlow events();

    MutableSharedFlow commands();

    MutableSharedFlow results();
}
