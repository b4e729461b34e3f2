package app.core;

/**
 * Holds one AuthRepository as a MarkerHolder.
 */
public final class AuthRepositoryHolder implements MarkerHolder {
  public final AuthRepository authRepository;

  public AuthRepositoryHolder(AuthRepository authRepository) {
    vi4.f(authRepository, "authRepository");
    this.authRepository = authRepository;
  }
}
