/*
 * Supplies key-value pair batches by limit and receives the upload outcome.
 */
package app.core

internal interface KeyValueSupplier {
    suspend fun getBatch(limit: Int): List<KeyValuePairDto>

    suspend fun uploadSuccessful(success: Boolean)
}
