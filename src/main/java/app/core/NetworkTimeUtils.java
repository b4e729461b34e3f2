package app.core;

import de.rendavia.mticket.common.ServiceUtils;

import java.time.Instant;
import java.util.Calendar;
import java.util.Date;

/**
 * The shop's clock: the time last received from the server, carried forward with the boot clock
 * (ServiceUtils.getRealTime), or the device time before the first sync.
 */
public class NetworkTimeUtils {

    /**
     * Milliseconds since the epoch.
     */
    public long currentTime() {
        return ServiceUtils.getRealTime();
    }

    public Date now() {
        return new Date(currentTime());
    }

    public Instant currentInstant() {
        return Instant.ofEpochMilli(currentTime());
    }

    public Calendar getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime());
        return calendar;
    }
}
