package app.core;

public class CachedProvider<T> {
   public String cachedKey;
   public T cachedValue;
   public final Class<T> type;
   public final DataSource5 cache;
   public final SdkConfiguration settings;
   public final ServiceProvider3 factory;

   public CachedProvider(Class<T> type, ServiceProvider3 factory, SdkConfiguration settings, DataSource5 cache) {
      this.type = type;
      this.cache = cache;
      this.settings = settings;
      this.factory = factory;
   }

   /**
    * Rebuilds when nothing is cached or the base URL changed since the last build. A null from
    * the factory is retried on the next call.
    */
   public final synchronized T get() {
      String cachedKey;
      if (this.cachedValue == null || (cachedKey = this.cachedKey) == null || !cachedKey.equals(this.settings.baseUrl)) {
         String key = this.cachedKey = this.settings.baseUrl;
         this.cachedValue = this.factory.getScopedService(this.type, this.cache, key);
      }

      return this.cachedValue;
   }
}
