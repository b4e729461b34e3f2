package app.core

/**
 * One key/value item of a customer storage, with its last change as epoch millis.
 */
class StorageEntry(val key: String, var value: String?, val updatedAt: Long)
