/*
 * Callback receiving the login state and whether the account changed.
 */
package app.core;

public interface AccountListener {
    void onAccountChanged(boolean loggedIn, boolean hasChanged);
}
