package app.core;

/**
 * Body of the claim request: the ticket to claim and, on a secure device, this device's id.
 */
public final class ClaimTicketBody {
    private final String ticket_id;
    private String device_id;

    public ClaimTicketBody(String ticketId) {
        this.ticket_id = ticketId;
    }

    public final void setDeviceId(String deviceId) {
        this.device_id = deviceId;
    }
}
