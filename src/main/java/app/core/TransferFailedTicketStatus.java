package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

/**
 * Status of a secured ticket that is bound to no device yet.
 */
public class TransferFailedTicketStatus extends MessageTicketStatus {

    public TransferFailedTicketStatus(Date begin, Date end) {
        super(begin, end, R.attr.eos_ms_tickeos_ticket_status_text_wrong_device, R.string.eos_ms_tickeos_ticketstatus_no_device);
    }
}
