/*
 * Abstracts access to stored TConnectServer entries: reading the full list, inserting several and
 * deleting one.
 */
package de.rendavia.mticket.fragment.login.connect;

import de.rendavia.mticket.model.tconnect.TConnectServer;

import java.util.List;

public interface TConnectPeerWrapper {
    List<TConnectServer> getTConnectServerList();

    void insertAll(List<? extends TConnectServer> list);

    void delete(TConnectServer tConnectServer);
}
