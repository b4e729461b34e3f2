/*
 * Holds one AuthRepository as a MarkerHolder. A null repository fails at construction through
 * Kotlin's parameter check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryHolder implements MarkerHolder {
  public final AuthRepository authRepository;

  public AuthRepositoryHolder(AuthRepository authRepository) {
    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    this.authRepository = authRepository;
  }
}
