package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

  public final kotlin.Lazy ownerHolder;

  public ViewModelStoreGetter(kotlin.Lazy ownerHolder) {
    super(0);
    this.ownerHolder = ownerHolder;
  }

  @Override
  public final Object invoke() {
    // Reads the lazily resolved owner and returns its store.
    return ((androidx.lifecycle.ViewModelStoreOwner) ownerHolder.getValue()).getViewModelStore();
  }
}
