package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProvider implements ServiceProvider7 {
   /**
    * Both dispatchers are read once when the provider is created.
    */
   public final CoroutineDispatcher dispatcher = Dispatchers.primary;
   public final CoroutineDispatcher2 scheduler = Dispatchers.secondary;

   /**
    * Returns UiDispatchers.main on every call.
    */
   @Override
   public UiDispatcher getDataSource() {
      CoroutineDispatcher primaryDispatcher = Dispatchers.primary;
      return UiDispatchers.main;
   }

   @Override
   public CoroutineDispatcher2 getDataStore() {
      return this.scheduler;
   }

   @Override
   public CoroutineDispatcher getDataFactory() {
      return this.dispatcher;
   }
}
