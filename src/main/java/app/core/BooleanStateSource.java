/*
 * Exposes a flow of boolean values for callers to collect.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public interface BooleanStateSource {
    Flow<Boolean> getBooleanState();
}
