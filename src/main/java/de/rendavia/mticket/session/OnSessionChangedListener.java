/*
 * Notified when a user logs in to or out of the session.
 */
package de.rendavia.mticket.session;

public interface OnSessionChangedListener {

    void onUserLoggedIn();

    void onUserLoggedOut();
}
