package de.rendavia.mticket.model.ticket;

/**
 * Content "gyroscope_image": an image that moves with the device tilt.
 */
public class TicketHeaderContentImageGyroscope extends TicketHeaderContentImage {
    public TicketHeaderContentImageGyroscope() {
        super("gyroscope_image");
    }
}
