package app.core;

import java.util.Collection;
import javax.inject.Provider;

/**
 * Each get builds a new LogEntryRepository from the store and name collection the providers return
 * at that time.
 */
public final class CollectionProvider implements Provider {
   public final Provider<LogEntryStore> storeProvider;
   public final Provider<Collection<String>> namesProvider;

   public CollectionProvider(LogEntryStoreFactory storeProvider, StringCollectionFactory namesProvider) {
      this.storeProvider = storeProvider;
      this.namesProvider = namesProvider;
   }

   @Override
   public final Object get(){
      LogEntryStore store = this.storeProvider.get();
      Collection<String> destination = this.namesProvider.get();
      return new LogEntryRepository(store, destination);
   }
}
