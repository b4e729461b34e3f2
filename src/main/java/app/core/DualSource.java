/*
 * Exposes two mutable shared flows, a primary and a secondary.
 */
package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface DualSource {
    MutableSharedFlow getPrimary();

    MutableSharedFlow getSecondary();
}
