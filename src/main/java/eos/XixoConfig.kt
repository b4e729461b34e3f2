package eos

import kotlinx.coroutines.flow.Flow

/** The service's remote configuration, read by key. */
interface XixoConfig {
    fun get(key: ConfigKey<*>): Any?

    fun <T> observe(key: ConfigKey<T>): Flow<T>

    class ConfigKey<T>(val name: String, val defaultValue: T)
}
