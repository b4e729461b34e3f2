/*
 * Prepares logout by deactivating the UiBridge it is called on.
 */
package app.core

internal suspend fun UiBridge.prepareLogout() {
    deactivate()
}
