/*
 * Android IInterface declaring one call that passes two request objects to a ticket service.
 */
package app.core;

import android.os.IInterface;

public interface ITicketService extends IInterface {
    void sendRequest(ServiceRequest2 serviceRequest, ServiceRequest request);
}
