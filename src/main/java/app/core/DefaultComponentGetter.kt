package app.core

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * The process-wide component registry: each component type is registered once with the function
 * that produces it from a context, and every lookup calls that function again.
 */
object DefaultComponentGetter : ComponentGetter {
    private val providers = ConcurrentHashMap<Class<*>, Function1<Context, Any?>>()

    /**
     * A later registration for the same type replaces the earlier one.
     */
    @JvmStatic
    fun register(componentClass: Class<*>, provider: Function1<Context, Any?>) {
        providers[componentClass] = provider
    }

    /**
     * Throws IllegalStateException when no provider is registered for the type.
     */
    override fun <T> getComponent(context: Context, cls: Class<T>): T {
        val provider = checkNotNull(providers[cls]) { "No component provider registered for ${cls.name}" }
        @Suppress("UNCHECKED_CAST")
        return provider(context) as T
    }
}
