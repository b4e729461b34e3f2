package de.rendavia.mticket.di.core

@JvmInline
value class ComponentProviderBuilder<T>(val componentClass: Class<T>) {

    // Registers a provider for R that is built from this builder's component
    inline fun <reified R : Any> provide(noinline provider: (T) -> R) {
        ComponentLocator.registerComponentProvider<R> {
            // The parent component T is looked up each time R is requested, so T only needs
            // registering before that first request.
            provider(ComponentLocator.getComponent(this, componentClass))
        }
    }
}
