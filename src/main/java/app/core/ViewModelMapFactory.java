/*
 * Supplies a ViewModelFactory around the map from view model classes to providers; each get reads
 * the map provider again and returns a new factory.
 */
package app.core;

import java.util.Map;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

public final class ViewModelMapFactory implements Provider {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

  public ViewModelMapFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    this.providers = providers;
  }

  @Override
  public final Object get() {
    Map map = providers.get();
    return new ViewModelFactory(map);
  }
}
