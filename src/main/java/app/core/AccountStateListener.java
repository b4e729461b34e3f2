/*
 * Single callback, without arguments, for a change of login state.
 */
package app.core;

public interface AccountStateListener {
    void onLoginStateChanged();
}
