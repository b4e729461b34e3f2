package app.core;

public final class ListItemFactory implements Provider2 {

   public final cj7<FavoriteStorage> repository;
   public final cj7<DispatcherProvider> dispatcher;

   public ListItemFactory(cj7<FavoriteStorage> repository, cj7<DispatcherProvider> dispatcher) {
      this.repository = repository;
      this.dispatcher = dispatcher;
   }

   /**
    * Each call fetches both dependencies and builds a new FavoriteRepository; nothing is cached
    * here.
    */
   @Override
   public Object get() {
      FavoriteStorage repo = this.repository.get();
      DispatcherProvider disp = this.dispatcher.get();

      return new FavoriteRepository(repo, disp);
   }
}
