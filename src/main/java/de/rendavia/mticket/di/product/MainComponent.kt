/*
 * Declares the main dependency graph. It exposes the log message repository, storage repository
 * and logout clean-up use case as properties. Its inject methods fill dependencies into the app's
 * fragments and the shop activity. A nested Factory builds an instance from a Context.
 */
package de.rendavia.mticket.di.product

import android.content.Context
import de.rendavia.mticket.buyticket.favorite.FavoriteListFragment
import de.rendavia.mticket.buyticket.product.ExternalProductFragment
import de.rendavia.mticket.buyticket.product.ProductFragment
import de.rendavia.mticket.buyticket.productlist.ProductListFragment
import de.rendavia.mticket.common.LogMessageRepository
import de.rendavia.mticket.di.product.app.MobileShopActivity
import de.rendavia.mticket.fragment.backend.BackendListFragment
import de.rendavia.mticket.fragment.credit.CreditListFragment
import de.rendavia.mticket.fragment.dashboard.DashboardFragment
import de.rendavia.mticket.fragment.debug.invocation.InvocationListFragment
import de.rendavia.mticket.fragment.location.LocationFragment
import de.rendavia.mticket.fragment.login.LoginFragment
import de.rendavia.mticket.fragment.ticketlist.TicketListFragment
import de.rendavia.mticket.fragment.ticketlist.TicketListPagerFragment
import de.rendavia.mticket.fragment.trip.TripFragment
import de.rendavia.mticket.peer.storage.StorageRepository
import de.rendavia.mticket.session.LogoutCleanUpUseCase

interface MainComponent {

    val logMessage: LogMessageRepository
    val storage : StorageRepository
    val logoutCleanUpUseCase : LogoutCleanUpUseCase

    /**
     * Unlike the other inject methods, this one has an empty default body, so implementations need
     * not inject anything into BackendListFragment.
     */
    fun inject(backendListFragment : BackendListFragment) {}
    /**
     * Overloads are chosen by the argument's static type, so a fragment passed as a supertype gets
     * that supertype's overload, or none.
     */
    fun inject(fragment : CreditListFragment)
    fun inject(fragment : DashboardFragment)
    fun inject(fragment : FavoriteListFragment)
    fun inject(fragment : InvocationListFragment)
    fun inject(fragment : LoginFragment)
    fun inject(fragment : ProductFragment)
    fun inject(fragment : ExternalProductFragment)
    fun inject(fragment : ProductListFragment)
    fun inject(fragment : TicketListFragment)
    fun inject(fragment : TicketListPagerFragment)
    fun inject(fragment : TripFragment)
    fun inject(fragment : LocationFragment)

    /**
     * This is the only activity target; the other thirteen overloads take fragments.
     */
    fun inject(activity: MobileShopActivity)

    /**
     * Implementations receive only a Context from which to build the component.
     */
    interface Factory {
        fun create(context: Context): MainComponent
    }
}
