package de.rendavia.mticket.model.ticket;

/**
 * Content "inherit": the area keeps the content of the global compilation.
 */
public class TicketHeaderContentInheritance extends TicketHeaderContent {
    public TicketHeaderContentInheritance() {
        super("inherit");
    }
}
