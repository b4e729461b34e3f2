@file:JvmName("ComposeUpdater")

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Java cannot name Updater.set-impl; the Java Compose code calls this to apply a node property.
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}
