/*
 * Dagger module for the location screen. It builds the LocationPeer from Context and
 * DatabaseProvider, and binds the wrapper and repository interfaces to their implementations.
 */
package de.rendavia.mticket.fragment.location

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.location.LocationPeer

@Module
interface LocationModule {

    @Binds
    fun locationPeerWrapper(impl: LocationPeerWrapperImpl): LocationPeerWrapper

    @Binds
    fun locationRepository(impl: LocationRepositoryImpl): LocationRepository

    @Module
    companion object {
        @Provides
        fun provideLocationPeer(
            context: Context,
            databaseProvider: DatabaseProvider
        ): LocationPeer {
            return LocationPeer(context, databaseProvider)
        }
    }
}
