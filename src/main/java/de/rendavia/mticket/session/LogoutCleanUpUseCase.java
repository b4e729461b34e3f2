/*
 * Declares a logout that reports its outcome to the given LogoutCallback.
 */
package de.rendavia.mticket.session;

import de.rendavia.mticket.LogoutCallback;

public interface LogoutCleanUpUseCase {

    void logout(LogoutCallback callback);
}
