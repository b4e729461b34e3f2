package app.core;

/**
 * Extras of the ticket widget's row clicks.
 */
public final class TicketWidgetExtras {
    public static final String EXTRA_ACTION = TicketWidgetExtras.class.getName() + ".ACTION";
    public static final String EXTRA_PURCHASE_ID = TicketWidgetExtras.class.getName() + ".PURCHASE_ID";
}
