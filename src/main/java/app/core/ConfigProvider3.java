/*
 * Provider that hands out Dispatchers.Default, and getInstance returns one shared instance that
 * the holder class creates lazily on first access.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProvider3 implements Provider {
   public static ConfigProvider3 getInstance() {
      return ConfigProvider3.InstanceHolder.INSTANCE;
   }

   @Override
   public Object get() {
      Defaults4.INSTANCE.getClass();
      CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
      // Throws if the dispatcher is null, so get never returns null.
      Preconditions.checkNotNullFromProvides(dispatcher);
      return dispatcher;
   }

   public static final class InstanceHolder {
      public static final ConfigProvider3 INSTANCE = new ConfigProvider3();
   }
}
