package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {

  public final kotlin.Lazy ownerHolder;
  public final Function0 extrasProvider = null;

  public CreationExtrasProvider(kotlin.Lazy ownerHolder) {
    super(0);
    this.ownerHolder = ownerHolder;
  }

  @Override
  public final Object invoke() {
    // if a provider for the extras is given, return the extras
    Function0 extrasSource = extrasProvider;
    CreationExtras extras;
    if (extrasSource != null) {
      extras = (CreationExtras) extrasSource.invoke();
      if (extras != null) {
        return extras;
      }
    }
    // Reading ownerHolder here resolves the lazy owner if it is not resolved yet.
    androidx.lifecycle.ViewModelStoreOwner provider = (androidx.lifecycle.ViewModelStoreOwner) this.ownerHolder.getValue();

    androidx.lifecycle.HasDefaultViewModelProviderFactory providerOwner;
    if (provider instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
      providerOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) provider;
    } else {
      providerOwner = null;
    }

    // Only an owner that is an androidx.lifecycle.HasDefaultViewModelProviderFactory supplies its own extras. Any other owner gets
    // the empty extras.
    if (providerOwner != null) {
      extras = providerOwner.getDefaultViewModelCreationExtras();
    } else {
      extras = CreationExtras.Empty.INSTANCE;
    }

    return extras;
  }
}
