/*
 * Declares one method, getState, through which an implementer supplies a ProfileItemsFlow.
 */
package app.core;

public interface StateProvider {
    ProfileItemsFlow getState();
}
