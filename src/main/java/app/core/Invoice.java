/*
 * Read-only accessors for invoice data: quantity, validity start, tariff zones, start, via and
 * destination locations, and the price amount with its currency.
 */
package app.core;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface Invoice {
    int getQuantity();

    Date getValidityBegin();

    List<String> getTariffZones();

    TicketLocation getStartLocation();

    List<TicketLocation> getViaLocations();

    TicketLocation getDestLocation();

    BigDecimal getPriceAmount();

    String getCurrency();
}
