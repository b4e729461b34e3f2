/*
 * Keeps a global registry from a class to a factory that builds that component from a Context.
 * Providers must be registered before lookup, and each lookup invokes the stored factory.
 */
package de.rendavia.mticket.di.core

import android.content.Context

object ComponentLocator {

    /**
     * Keyed by the exact Class, so registering the same class again replaces the earlier provider.
     */
    private val componentProviderMap = mutableMapOf<Class<*>, (Context) -> Any>()

    fun <T : Any> setComponentProvider(clazz: Class<T>, provider: (Context) -> T) {
        componentProviderMap[clazz] = provider
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getComponent(context: Context, clazz: Class<T>): T {
        // Looking up a class before its provider is registered throws IllegalStateException.
        val getComponent = componentProviderMap[clazz] ?: throw IllegalStateException("No provider for $clazz")
        return getComponent.invoke(context) as T
    }

    inline fun <reified T : Any> getComponent(context: Context) = getComponent(context, T::class.java)

    inline fun <reified T : Any> mappings(block: ComponentProviderBuilder<T>.() -> Unit) {
        block(ComponentProviderBuilder(T::class.java))
    }

    inline fun <reified T : Any> registerComponentProvider(noinline provider: Context.() -> T) {
        setComponentProvider(T::class.java, provider)
    }
}
