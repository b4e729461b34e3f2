package app.core;

import kotlin.Unit;

/**
 * Exposes screen state as a ValueEmitter and a way to reset it.
 */
public interface ScreenDataSource {
    ValueEmitter getState();

    Unit reset();
}
