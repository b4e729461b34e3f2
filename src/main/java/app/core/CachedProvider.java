package app.core;

public class CachedProvider<T> {
   public String cachedKey;
   public T cachedValue;
   public final Class<T> type;
   public final ScopeCache cache;
   public final ScopeSettings settings;
   public final ScopedServiceFactory factory;

   public CachedProvider(Class<T> type, ScopedServiceFactory factory, ScopeSettings settings, ScopeCache cache) {
      this.type = type;
      this.cache = cache;
      this.settings = settings;
      this.factory = factory;
   }

   /**
    * Rebuilds when nothing is cached or the settings key changed since the last build. A null from
    * the factory is retried on the next call.
    */
   public final synchronized T get() {
      String cachedKey;
      if (this.cachedValue == null || (cachedKey = this.cachedKey) == null || !cachedKey.equals(this.settings.key)) {
         String key = this.cachedKey = this.settings.key;
         this.cachedValue = this.factory.getScopedService(this.type, this.cache, key);
      }

      return this.cachedValue;
   }
}
