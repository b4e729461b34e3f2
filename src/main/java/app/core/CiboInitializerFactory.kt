package app.core

import android.content.Context

/**
 * Hands out the CiboInitializer for a context.
 */
fun interface CiboInitializerFactory {
    fun create(context: Context): CiboInitializer
}
