package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

/**
 * Status of a ticket bound to another device.
 */
public class OtherDeviceTicketStatus extends MessageTicketStatus {

    public OtherDeviceTicketStatus(Date begin, Date end) {
        super(begin, end, R.attr.eos_ms_tickeos_ticket_status_text_wrong_device, R.string.eos_ms_tickeos_ticketstatus_wrong_device);
    }
}
