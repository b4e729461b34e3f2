package de.rendavia.mticket;

import androidx.annotation.NonNull;

/**
 * <p>Callback to finish the logout process.</p>
 */
public interface LogoutCallback {

    /**
     * Invoked after logout process finished.
     */
    void onLogoutComplete();

    /**
     * Invoked after an exception thrown while logout porcess.
     *
     * @param throwable the thrown exception
     */
    void onLogoutError(@NonNull Throwable throwable);
}
