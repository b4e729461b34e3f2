/*
 * Dagger module for the ticket list's data layer: it builds a TicketMetaPeer from the
 * DatabaseProvider and binds TicketRepositoryImpl and TicketMetaPeerWrapperImpl to their
 * interfaces.
 */
package de.rendavia.mticket.fragment.ticketlist

import dagger.Binds
import dagger.Module
import dagger.Provides
import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.ticket.TicketMetaPeer

@Module
interface TicketModule {

    @Module
    companion object {
        /**
         * Unscoped, so Dagger creates a new peer for each injection.
         */
        @Provides
        fun provideTicketPeer(databaseProvider: DatabaseProvider): TicketMetaPeer {
            return TicketMetaPeer(databaseProvider)
        }
    }

    @Binds
    fun ticketRepository(ticketRepositoryImpl: TicketRepositoryImpl): TicketRepository

    @Binds
    fun ticketMetaPeerWrapper(ticketMetaPeerWrapperImpl: TicketMetaPeerWrapperImpl): TicketMetaPeerWrapper
}
