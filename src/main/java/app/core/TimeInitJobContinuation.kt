/*
 * Sets the state from the store only while it is still null, and load runs either way.
 */
package app.core

internal suspend fun TimeProviderImpl.initJob() {
    state.compareAndSet(null, stateStore.load())
}
