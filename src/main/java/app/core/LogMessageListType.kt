package app.core

/**
 * Subclassing keeps the generic list type available at runtime through type.
 */
class LogMessageListType : TypeReference<List<KeyValueParam>?>()
