package app.core;

import javax.inject.Provider;

public final class UnsupportedFactory2
    implements Provider {
  // Creates the holder but never returns it; the call always ends in a NullPointerException.
  @Override
  public final Object get() {
    // Any side effects of this constructor happen before the throw.
    new LogoutHooksHolder(null);
    throw null;
  }
}
