/*
 * A Dagger factory whose get builds a TicketUserServiceImpl from the user repository and coroutine
 * dispatchers taken from its providers.
 */
package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;

public final class TicketServiceFactory implements dagger.internal.Factory {
   private Provider<CoDispatchers> coDispatchersProvider;
   private Provider<TicketUserRepository> ticketUserRepositoryProvider;

   public TicketServiceFactory(Provider<CoDispatchers> coDispatchersProvider, Provider<TicketUserRepository> ticketUserRepositoryProvider) {
      this.coDispatchersProvider = coDispatchersProvider;
      this.ticketUserRepositoryProvider = ticketUserRepositoryProvider;
   }

   @Override
   public final Object get() {
      // Each get call queries both providers and returns a new service instance; nothing is cached
      // in this factory.
      TicketUserRepository repository = this.ticketUserRepositoryProvider.get();
      CoDispatchers dispatchers = this.coDispatchersProvider.get();
      return new TicketUserServiceImpl(repository, dispatchers);
   }
}
