/*
 * Creates one MobileShopLibrary on the first initialize call and returns that same instance on
 * later calls. Creation goes through a replaceable factory and a double-checked lock.
 */
package de.rendavia.mticket.internal

import android.content.Context
import androidx.annotation.VisibleForTesting

internal object MobileShopLibraryFactory {

    @Volatile
    private var isInitialized = false
    private lateinit var mobileShopLibrary: MobileShopLibrary
    private val initLock = Any()
    private val defaultMobileShopLibraryFactory: () -> MobileShopLibrary = {
        lateinit var mobileShopLibrary: MobileShopLibraryImpl
        val library = MobileShopLibrary.create {
            // Returns the local that is assigned just after create returns, so the registered
            // provider must not be called before then.
            mobileShopLibrary
        }
        mobileShopLibrary = library as MobileShopLibraryImpl
        library
    }

    @VisibleForTesting
    var mobileShopLibraryFactory: () -> MobileShopLibrary = defaultMobileShopLibraryFactory

    fun initialize(context: Context): MobileShopLibrary {
        if (!isInitialized) {
            synchronized(initLock) {
                if (!isInitialized) {
                    mobileShopLibrary = mobileShopLibraryFactory.invoke()
                    mobileShopLibrary.initialize(context)
                    // Set only after initialize succeeds, so an exception leaves the flag false
                    // and the next call builds a new instance.
                    isInitialized = true
                }
            }
        }
        return mobileShopLibrary
    }
}
