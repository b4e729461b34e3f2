package app.core;

import android.content.Context;

import java.util.List;

public final class ClientStoreProvider implements e43 {
   public final cj7<Context> contextProvider;
   public final cj7<tp1> scopeProvider;

   public ClientStoreProvider(hf4 contextProvider, hf4 scopeProvider) {
      this.contextProvider = contextProvider;
      this.scopeProvider = scopeProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      tp1 scope = this.scopeProvider.get();
      vi4.f(context, "context");
      vi4.f(scope, "scope");
      PreferencesFileProducer fileProducer = new PreferencesFileProducer(context);
      zn2 migrations = zn2.a;
      k97 serializer = k97.a;
      x87 fileSupplier = new x87(fileProducer);
      c71 corruptionHandler = new c71();
      // The migrations are passed as a single-element list.
      List initializers = f52.K(new s12(migrations, null));
      dm8 dataStore = new dm8<>(fileSupplier, serializer, initializers, corruptionHandler, scope);
      return new w87(dataStore);
   }
}
