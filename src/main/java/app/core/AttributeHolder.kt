/*
 * All reads and writes go through the map that allKeys returns, so the subclass decides storage
 * and thread behaviour; get throws IllegalStateException for an absent key, where getOrNull gives
 * null.
 */
package app.core

/**
 * Typed values stored under [AttributeKey]s; subclasses supply the backing map through [allKeys].
 */
@Suppress("UNCHECKED_CAST")
abstract class AttributeHolder {

    abstract fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T

    abstract fun allKeys(): MutableMap<AttributeKey<*>, Any>

    /**
     * The cast to T is unchecked, so a value of the wrong type fails with ClassCastException where
     * the caller uses it, not here.
     */
    fun <T : Any> getOrNull(key: AttributeKey<T>): T? = allKeys()[key] as T?

    operator fun <T : Any> get(key: AttributeKey<T>): T =
        getOrNull(key) ?: throw IllegalStateException("No instance for key $key")

    operator fun contains(key: AttributeKey<*>): Boolean = allKeys().containsKey(key)

    fun <T : Any> put(key: AttributeKey<T>, value: T) {
        allKeys()[key] = value
    }

    fun <T : Any> remove(key: AttributeKey<T>) {
        allKeys().remove(key)
    }
}
