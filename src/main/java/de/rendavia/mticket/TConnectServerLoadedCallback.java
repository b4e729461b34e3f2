package de.rendavia.mticket;

import java.util.List;

import de.rendavia.mticket.model.tconnect.TConnectServer;

/**
 * Receives the TConnect servers read from the database.
 */
public interface TConnectServerLoadedCallback {

    void onTConnectServerLoaded(List<TConnectServer> servers);
}
