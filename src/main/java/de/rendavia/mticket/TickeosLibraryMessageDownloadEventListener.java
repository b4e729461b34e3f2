package de.rendavia.mticket;

/**
 * Told how the message download of the manifest sync ended.
 */
public interface TickeosLibraryMessageDownloadEventListener {

    void onMessageDownloadSuccessful();

    void onMessageDownloadFailed();

    void onMessageDownloadNoChanges();
}
