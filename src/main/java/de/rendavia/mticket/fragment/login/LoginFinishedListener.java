/*
 * Callback reporting either a completed login or an unregistered purchase.
 */
package de.rendavia.mticket.fragment.login;

public interface LoginFinishedListener {
    void onLoginFinished();

    void onUnregisteredPurchase();
}
