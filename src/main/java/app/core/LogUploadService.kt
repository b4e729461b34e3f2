package app.core

/**
 * Uploads the SDK's stored log entries to the sensor log API: periodically once started, and at
 * once on flush.
 */
interface LogUploadService {
    /** Starts the periodic upload; a running upload job is kept. */
    fun start()

    /** Uploads all pending log entries now and returns when done. */
    suspend fun flush()
}
