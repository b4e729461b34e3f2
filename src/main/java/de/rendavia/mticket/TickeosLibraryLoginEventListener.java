package de.rendavia.mticket;

/**
 * Told when the user logs in or out.
 */
public interface TickeosLibraryLoginEventListener {

    void onUserLoggedIn();

    void onUserLoggedOut();
}
