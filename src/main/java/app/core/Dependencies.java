/*
 * Holds three injected providers, all fixed at construction: an AddressRepository source and two
 * CoroutineContext providers, a primary and a fallback.
 */
package app.core;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("rawtypes")
public final class Dependencies {
   public final Provider<AddressRepository> dataSource;

   public final Provider<CoroutineContext> primaryTask;

   public final Provider<CoroutineContext> fallbackTask;

   /**
    * Raw parameters are stored into typed fields without checks, which is why raw-type warnings
    * are suppressed.
    */
   public Dependencies(final Provider dataSource, final Provider primaryTask,
            final ApplicationInfoProvider fallbackTask) {
      this.dataSource = dataSource;
      this.primaryTask = primaryTask;
      this.fallbackTask = fallbackTask;
   }
}
