/*
 * Dagger factory that builds an AssistedXOutNotifier on each get(). It reads the context,
 * notification manager and scope holder from their providers straight away. The ServiceFacade
 * provider is wrapped with DoubleCheck.lazy, so the facade is not resolved until the notifier
 * first asks for it, and after that the same instance is reused.
 */
package app.core;

import androidx.core.app.NotificationManagerCompat;
import android.content.Context;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.Lazy;

public final class ContextBoundFactory implements dagger.internal.Factory<AssistedXOutNotifier> {
   public final Provider<Context> contextProvider;
   public final Provider<ServiceFacade> configProvider;
   public final Provider<NotificationManagerCompat> clientProvider;
   public final Provider<CoroutineScopeHolder> preferencesProvider;

   public ContextBoundFactory(Provider<Context> contextProvider, Provider<ServiceFacade> configProvider,
                              Provider<NotificationManagerCompat> clientProvider,
                              Provider<CoroutineScopeHolder> preferencesProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public final AssistedXOutNotifier get() {
      Context context = this.contextProvider.get();
      // DoubleCheck.lazy calls the provider at most once, on the first get of the returned Lazy.
      Lazy config = DoubleCheck.lazy(this.configProvider);
      NotificationManagerCompat client = this.clientProvider.get();
      CoroutineScopeHolder preferences = this.preferencesProvider.get();
      // The argument order differs from the field order: the notification manager comes second and
      // the lazy facade third.
      return new AssistedXOutNotifier(context, client, config, preferences);
   }
}
