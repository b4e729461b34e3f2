/*
 * A Provider that builds a new FavoriteRepository on every get call. It uses the current values of
 * two other providers, one for favourite storage and one for dispatchers.
 */
package app.core;

import javax.inject.Provider;

public final class ListItemFactory implements Provider {

   public final Provider<FavoriteStorage> repository;
   public final Provider<DispatcherProvider> dispatcher;

   public ListItemFactory(Provider<FavoriteStorage> repository, Provider<DispatcherProvider> dispatcher) {
      this.repository = repository;
      this.dispatcher = dispatcher;
   }

   @Override
   public Object get() {
      // Both inner providers are asked on every call, so any reuse of instances is up to them.
      FavoriteStorage repo = this.repository.get();
      DispatcherProvider disp = this.dispatcher.get();

      return new FavoriteRepository(repo, disp);
   }
}
