/*
 * Supplies three coroutine dispatchers through ServiceProvider7. getDataStore returns the IO
 * dispatcher and getDataFactory the Default dispatcher, both read once into fields at
 * construction, while getDataSource looks its dispatcher up on each call.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider implements ServiceProvider7 {
   public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
   public final CoroutineDispatcher scheduler = Dispatchers.getIO();

   /**
    * Returns Dispatchers.getMain() on every call.
    */
   @Override
   public CoroutineDispatcher getDataSource() {
      CoroutineDispatcher primaryDispatcher = Dispatchers.getDefault();
      return Dispatchers.getMain();
   }

   @Override
   public CoroutineDispatcher getDataStore() {
      return this.scheduler;
   }

   @Override
   public CoroutineDispatcher getDataFactory() {
      return this.dispatcher;
   }
}
