/*
 * Shows the load-error string in the error text colour attribute and passes begin and end
 * unchanged to MessageTicketStatus.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

/**
 * Status of a ticket whose download failed.
 */
public class DownloadFailedTicketStatus extends MessageTicketStatus {

    public DownloadFailedTicketStatus(Date begin, Date end) {
        super(begin, end, R.attr.eos_ms_tickeos_ticket_status_text_error, R.string.eos_ms_tickeos_ticketstatus_load_error);
    }
}
