package app.core;

import java.util.Map;
import javax.inject.Provider;

public final class ViewModelMapFactory implements Provider {
  public final InstanceProvider<Map<Class<? extends CloseableStore>, InstanceProvider<CloseableStore>>> providers;

  public ViewModelMapFactory(ProviderModule providers) {
    this.providers = providers;
  }

  @Override
  public final Object get() {
    // The map is read on each get, so every factory gets the current provider map.
    Map map = providers.get();
    return new ViewModelFactory(map);
  }
}
