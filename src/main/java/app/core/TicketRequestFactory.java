/*
 * Builds a best-price trip stop from a departure's point id, name, coordinates and scheduled time.
 */
package app.core;

import java.time.LocalDateTime;
import java.time.ZoneId;

public final class TicketRequestFactory
{
    public static final String[] fareKeys = new String[] { "BestPrice", "ProductCodes" };
    
    /**
     * The wall-clock time in the device zone is reinterpreted in Berlin: on a UTC device, 10:00Z
     * becomes 10:00 local, which at UTC+1 gives 09:00Z.
     */
    public static BestPriceTripStop
    createRequest(DepartureInfo di)
    {
        // Die lokale Uhrzeit wird als Berliner Zeit interpretiert.
        return new BestPriceTripStop(di.getPoint().getId(), di.getPoint().getName(),
                LocalDateTime.ofInstant(di.getScheduledDatetimeOrEmpty().getDate().toInstant(), ZoneId.systemDefault())
                        .atZone(ZoneId.of("Europe/Berlin")).toInstant(),
                new Coordinates(di.getPoint().getX(), di.getPoint().getY()));
    }
}
