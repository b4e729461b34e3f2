package de.rendavia.mticket.buyticket.productlist

/**
 * Tells whether the manifest sync service is currently running.
 */
interface ManifestSyncServiceStatusAccessor {
    val isRunning: Boolean
}
