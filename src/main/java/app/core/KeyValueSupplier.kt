package app.core

/**
 * One source of key-value pairs for the key-value upload, handed out batch by batch.
 */
internal interface KeyValueSupplier {
    suspend fun getBatch(limit: Int): List<KeyValuePairDto>

    suspend fun uploadSuccessful(success: Boolean)
}
