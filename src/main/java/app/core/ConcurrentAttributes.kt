/*
 * Keeps attributes in a concurrent map; computeIfAbsent checks first, then publishes through
 * putIfAbsent so that racing callers all get one stored value.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

class ConcurrentAttributes : AttributeHolder() {

    private val attributes = ConcurrentHashMap<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T:Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        val current = attributes[key]
        if (current != null) return current as T
        val new = block()
        // If another thread stored a value first, this block's result is dropped and theirs is
        // returned.
        val existing = attributes.putIfAbsent(key, new)
        return (existing ?: new) as T
    }

    override fun allKeys(): MutableMap<AttributeKey<*>, Any> {
        return attributes
    }
}
