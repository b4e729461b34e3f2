@file:JvmName("ComposeInterop")

package app.core

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp

// Java cannot name these mangled Compose members (Updater.set-impl, CornerSize-0680j_4); the Java
// Compose code calls them through here.

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

fun dpCornerSize(radius: Float): CornerSize = CornerSize(radius.dp)
