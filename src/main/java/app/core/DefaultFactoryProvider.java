/*
 * Produces ViewModel creation extras lazily. It uses the factory's extras when a factory is set
 * and returns non-null. Otherwise it falls back to the default creation extras of the owner held
 * in the Lazy.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
  public final Function0 factory;
  
  public final Lazy owner;
  
  public DefaultFactoryProvider(Lazy owner) {
    super(0);
    this.factory = null;
    this.owner = owner;
  }
  
  @Override
  public final Object invoke() {
    Function0 factory = this.factory;
    if (factory != null) {
      CreationExtras creationExtras = (CreationExtras)factory.invoke();
      if (creationExtras != null)
        return creationExtras; 
    } 
    // The Lazy is resolved here rather than in the constructor, so the owner is first needed only
    // when extras are requested. The cast throws if the owner is not a
    // HasDefaultViewModelProviderFactory.
    return ((HasDefaultViewModelProviderFactory)this.owner.getValue()).getDefaultViewModelCreationExtras();
  }
}
