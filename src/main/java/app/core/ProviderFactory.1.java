/*
 * Provider whose every get call wraps the value from the injected time provider in a new
 * TimeProviderHolder.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {

  public final InstanceProvider<TimeProvider> provider;

  public ProviderFactory(Supplier2 timeProviderSupplier) {
    super();
    this.provider = timeProviderSupplier;
  }

  @Override
  public final Object get() {
    return new TimeProviderHolder(
        this.provider.get());
  }
}
