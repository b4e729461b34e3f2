/*
 * Provider that builds a new TariffSelectionMigration on every get call, around the DAO its own
 * provider returns at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ValueProvider3 implements Provider {
   public final Provider<TariffSelectionDao> daoProvider;

   public ValueProvider3(Provider<TariffSelectionDao> instance) {
      this.daoProvider = instance;
   }

   @Override
   public final Object get() {
      TariffSelectionDao storage = this.daoProvider.get();
      return new TariffSelectionMigration(storage);
   }
}
