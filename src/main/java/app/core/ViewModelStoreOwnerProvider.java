package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

  public final Function0 provider;

  /**
   * The cast fails if the owner is not a ViewModelStoreOwner.
   */
  public ViewModelStoreOwnerProvider(FragmentOwnerProvider provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public final Object invoke() {
    return (androidx.lifecycle.ViewModelStoreOwner) this.provider.invoke();
  }
}
