package app.core;

public final class UnsupportedFactory2
    implements Provider2 {
  // Creates the holder but never returns it; the call always ends in a NullPointerException.
  @Override
  public final Object get() {
    // Any side effects of this constructor happen before the throw.
    new LogoutHooksHolder();
    throw null;
  }
}
