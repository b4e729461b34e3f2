/*
 * Reports the outcome of a login: success, or the error that stopped it.
 */
package de.rendavia.mticket.session;

import androidx.annotation.NonNull;

public interface LoginCallback {

    void onLoginSuccess();

    void onLoginError(@NonNull Throwable throwable);
}
