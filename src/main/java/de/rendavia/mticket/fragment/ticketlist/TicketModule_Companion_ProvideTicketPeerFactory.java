/*
 * Dagger factory for the TicketMetaPeer binding that TicketMetaPeerWrapperImpl_Factory consumes.
 * get obtains a DatabaseProvider from its provider and hands it to
 * TicketModule.Companion.provideTicketPeer, which creates the peer.
 */
package de.rendavia.mticket.fragment.ticketlist;


import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketModule_Companion_ProvideTicketPeerFactory implements Factory<TicketMetaPeer> {
  private final Provider<DatabaseProvider> databaseProvider;

  public TicketModule_Companion_ProvideTicketPeerFactory(
      Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static TicketModule_Companion_ProvideTicketPeerFactory create(
      Provider<DatabaseProvider> databaseProvider) {
    return new TicketModule_Companion_ProvideTicketPeerFactory(databaseProvider);
  }

  public static TicketMetaPeer provideTicketPeer(DatabaseProvider databaseProvider) {
    TicketMetaPeer peer = TicketModule.Companion.provideTicketPeer(databaseProvider);
    // The binding is not nullable, so a null result from the module method is rejected here with a
    // NullPointerException instead of reaching the wrapper.
    dagger.internal.Preconditions.checkNotNullFromProvides(peer);
    return peer;
  }

  @Override
  public TicketMetaPeer get() {
    return provideTicketPeer(databaseProvider.get());
  }
}
