/*
 * Property delegate that keeps one value in a SavedStateHandle under a fixed key and falls back to
 * a default when nothing is stored.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateDelegate2<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    /**
     * A stored null also reads as defaultValue; with default 0, nothing stored reads 0, and after
     * setting 3 it reads 3.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = handle.get<T>(key) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        handle[key] = value
    }

    companion object {
        fun <T> create(handle: SavedStateHandle, key: String, defaultValue: T): SavedStateDelegate2<T> =
            SavedStateDelegate2(handle, key, defaultValue)
    }
}
