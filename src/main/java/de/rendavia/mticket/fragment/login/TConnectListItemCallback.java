/*
 * Click handler for a list item, receiving that item's TConnectServer.
 */
package de.rendavia.mticket.fragment.login;

import de.rendavia.mticket.model.tconnect.TConnectServer;

public interface TConnectListItemCallback {
    void onClick(TConnectServer connectServer);
}
