/*
 * Declares a method that takes the implementation and returns it typed as the LogoutCleanUpUseCase
 * interface.
 */
package de.rendavia.mticket.session;

public interface LogoutCleanUpUseCaseModule {

    LogoutCleanUpUseCase logoutCleanUpUseCase(LogoutCleanUpUseCaseImpl logoutCleanUpUseCase);
}
