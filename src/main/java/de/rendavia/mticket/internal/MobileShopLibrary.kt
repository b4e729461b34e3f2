package de.rendavia.mticket.internal

import android.content.Context
import de.rendavia.mticket.di.product.DaggerMainComponent

/**
 * Entry point of the mobile shop library.
 */
interface MobileShopLibrary {
    fun initialize(context: Context)

    companion object {
        /**
         * Factory method to create an instance of the library, without calling initialize().
         */
        fun create(libraryProvider: (Context.() -> MobileShopLibrary)? = null): MobileShopLibrary {
            // Registers the locator providers before the instance exists. With a null
            // libraryProvider, lookups fall back to TickeosLibraryInternal.
            MobileShopLibraryImpl.staticSetup(libraryProvider)

            // our custom mainComponentFactory:
            return MobileShopLibraryImpl { DaggerMainComponent.factory() }
        }
    }
}
