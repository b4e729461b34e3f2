package app.core

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * The shop's components, resolved for the screens that its intents send with EmptyParcelable as
 * their component getter (the ticket screen of a shop ticket); every other type, and every other
 * screen, is served by DefaultComponentGetter, where the check-in library registers its own.
 */
object ComponentResolver {
    private val providers = ConcurrentHashMap<Class<*>, Function1<Context, Any?>>()

    @JvmStatic
    fun register(componentClass: Class<*>, provider: Function1<Context, Any?>) {
        providers[componentClass] = provider
    }

    @JvmStatic
    fun <T> resolve(context: Context, cls: Class<T>): T {
        val provider = providers[cls] ?: return DefaultComponentGetter.getComponent(context, cls)
        @Suppress("UNCHECKED_CAST")
        return provider(context) as T
    }
}
