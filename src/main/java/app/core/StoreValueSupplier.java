/*
 * Zero-argument function that reads the store's logoutHooks value each time it is invoked, instead
 * of capturing it once.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StoreValueSupplier extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
    return this.store.logoutHooks.get();
  }

  public final LogoutHooksHolder store;

  public StoreValueSupplier(LogoutHooksHolder $store) {
    super(0);
    this.store = $store;
  }
}
