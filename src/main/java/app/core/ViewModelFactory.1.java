/*
 * A view model factory that looks up a provider for the exact requested class, gets an instance
 * from it and casts it to that class. An unregistered class throws IllegalArgumentException.
 */
package app.core;

import java.util.Map;

public class ViewModelFactory implements androidx.lifecycle.w.b {

  public final Map<Class<? extends CloseableStore>, InstanceProvider<CloseableStore>> providers;

  public ViewModelFactory(Map<Class<? extends CloseableStore>,
      InstanceProvider<CloseableStore>> map) {
    this.providers = map;
  }

  @Override
  public final <T extends CloseableStore> T a(Class<T> cls) {
    InstanceProvider<CloseableStore> provider = this.providers.get(cls);
    if (provider != null) {
      CloseableStore storeViewModel = provider.get();
      // cls.cast throws ClassCastException if the provider returns an instance of a different
      // class.
      return (T) cls.cast(storeViewModel);
    }
    throw new IllegalArgumentException("No ViewModel for " + cls);
  }
}
