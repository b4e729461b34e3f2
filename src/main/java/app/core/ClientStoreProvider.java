/*
 * Dagger factory that builds a Preferences DataStore on every get(). The Context and the
 * CoroutineScope come from the injected providers, and the file location comes from
 * PreferencesFileProducer wrapped in a PreferencesFileProvider. The store is created with no
 * migrations. Each call constructs a new store object.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.PreferencesSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ClientStoreProvider implements dagger.internal.Factory {
   public final Provider<Context> contextProvider;
   public final Provider<CoroutineScope> scopeProvider;

   public ClientStoreProvider(Provider contextProvider, Provider scopeProvider) {
      this.contextProvider = contextProvider;
      this.scopeProvider = scopeProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      CoroutineScope scope = this.scopeProvider.get();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(scope, "scope");
      PreferencesFileProducer fileProducer = new PreferencesFileProducer(context);
      EmptyList migrations = EmptyList.INSTANCE;
      PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
      PreferencesFileProvider fileSupplier = new PreferencesFileProvider(fileProducer);
      // The null first argument passes no corruption handler.
      return PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, fileSupplier);
   }
}
