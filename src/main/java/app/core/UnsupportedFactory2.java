package app.core;

import javax.inject.Provider;

public final class UnsupportedFactory2
    implements Provider {
  // The holder rejects the null provider, so the call always ends in a NullPointerException.
  @Override
  public final Object get() {
    // Any side effects of this constructor happen before the throw.
    new LogoutHooksHolder(null);
    throw null;
  }
}
