/*
 * Holds the MainComponent built from an injected factory. Its setup registers ComponentLocator
 * providers that resolve the library, then its implementation, then the main component, each
 * through the one before. staticSetup must run before any lookup, and initialize must run before a
 * MainComponent lookup because mainComponent is lateinit.
 */
package de.rendavia.mticket.internal

import android.content.Context
import de.rendavia.mticket.di.core.ComponentLocator
import de.rendavia.mticket.di.core.ComponentProviderBuilder
import de.rendavia.mticket.di.product.MainComponent
import java.util.concurrent.atomic.AtomicBoolean

class MobileShopLibraryImpl(private val mainComponentFactory: () -> MainComponent.Factory) : MobileShopLibrary {
    lateinit var mainComponent: MainComponent

    private val isInitialized = AtomicBoolean()

    override fun initialize(context: Context) {
        // compareAndSet lets only the first call through; any later call throws
        // IllegalStateException, even from another thread.
        check(isInitialized.compareAndSet(false, true)) { "MobileShop is already initialized." }

        mainComponent = mainComponentFactory.invoke().create(context.applicationContext)
    }

    companion object {
        /**
         * Registers the component providers for the library, its implementation and the main component.
         */
        fun staticSetup(provider: (Context.() -> MobileShopLibrary)?) {
            // With no provider given, lookups fall back to
            // TickeosLibraryInternal.mobileShopLibrary.
            val mobileShopLibraryCallback: Context.() -> MobileShopLibrary = provider ?: {
                TickeosLibraryInternal.mobileShopLibrary
            }
            ComponentLocator.setComponentProvider(MobileShopLibrary::class.java, mobileShopLibraryCallback)
            ComponentProviderBuilder(MobileShopLibrary::class.java)
            ComponentLocator.setComponentProvider(MobileShopLibraryImpl::class.java) {
                // The cast throws ClassCastException if the registered provider returns some other
                // MobileShopLibrary implementation.
                val mobileShopLibrary: MobileShopLibrary = ComponentLocator.getComponent(it, MobileShopLibrary::class.java)
                mobileShopLibrary as MobileShopLibraryImpl
            }
            ComponentProviderBuilder(MobileShopLibraryImpl::class.java)
            ComponentLocator.setComponentProvider(MainComponent::class.java) {
                // Reading mainComponent before initialize throws
                // UninitializedPropertyAccessException.
                ComponentLocator.getComponent(it, MobileShopLibraryImpl::class.java).mainComponent
            }
            ComponentProviderBuilder(MainComponent::class.java)
        }
    }
}
