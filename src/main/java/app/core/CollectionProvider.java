/*
 * Provider that, on each get call, fetches a LogDao and a string collection from its two providers
 * and builds a new LogEntryRepository from them.
 */
package app.core;

import java.util.Collection;
import javax.inject.Provider;

public final class CollectionProvider implements Provider {
   public final Provider<LogDao> storeProvider;
   public final Provider<Collection<String>> namesProvider;

   public CollectionProvider(Provider storeProvider, Provider namesProvider) {
      this.storeProvider = storeProvider;
      this.namesProvider = namesProvider;
   }

   @Override
   public final Object get(){
      LogDao store = this.storeProvider.get();
      Collection<String> destination = this.namesProvider.get();
      return new LogEntryRepository(store, destination);
   }
}
