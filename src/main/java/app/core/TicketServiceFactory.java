package app.core;

public final class TicketServiceFactory implements e43 {
   private cj7<CoDispatchers> coDispatchersProvider;
   private cj7<TicketUserRepository> ticketUserRepositoryProvider;

   /**
    * Each call creates a new TicketUserServiceImpl from whatever the two providers return.
    */
   @Override
   public final Object get() {
      TicketUserRepository repository = this.ticketUserRepositoryProvider.get();
      CoDispatchers dispatchers = this.coDispatchersProvider.get();
      return new TicketUserServiceImpl(repository, dispatchers);
   }
}
