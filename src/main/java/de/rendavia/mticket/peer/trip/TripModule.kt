/*
 * Wires the trip data layer into Hilt. A single shared TripPeer is built from the application
 * context and the database provider. The wrapper, repository and ticket-meta use case interfaces
 * are bound to their implementations, so consumers ask for the interfaces and get the chain
 * repository → wrapper → TripPeer.
 */
package de.rendavia.mticket.peer.trip

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.hilt.migration.DisableInstallInCheck

import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.fragment.trip.ConnectTripWithTicketMetaUseCase
import de.rendavia.mticket.fragment.trip.ConnectTripWithTicketMetaUseCaseImpl

import javax.inject.Singleton

@Module
@DisableInstallInCheck
interface TripModule {

    @Module
    @InstallIn(SingletonComponent::class)
    companion object {

        /**
         * Scoped to the singleton component, so one TripPeer serves the app, and it reads the
         * active backend once when it is built.
         */
        @Provides
        @Singleton
        fun provideTripPeer(
            @ApplicationContext context: Context,
            databaseProvider: DatabaseProvider
        ): TripPeer {
            return TripPeer(context, databaseProvider)
        }
    }

    @Binds
    fun tripPeer(tripPeer: TripPeerWrapperImpl): TripPeerWrapper

    @Binds
    fun tripRepository(tripRepository: TripRepositoryImpl): TripRepository

    @Binds
    fun connectTripWithTicketMetaUseCase(useCase: ConnectTripWithTicketMetaUseCaseImpl): ConnectTripWithTicketMetaUseCase
}
