package app.core;

import android.content.Context;

import java.util.List;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;
import androidx.datastore.preferences.core.PreferenceDataStore;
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
      x87 fileSupplier = new x87(fileProducer);
      c71 corruptionHandler = new c71();
      // The migrations are passed as a single-element list.
      List initializers = CollectionsKt.listOf(new s12(migrations, null));
      dm8 dataStore = new dm8<>(fileSupplier, serializer, initializers, corruptionHandler, scope);
      return new PreferenceDataStore(dataStore);
   }
}
