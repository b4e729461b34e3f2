package de.rendavia.mticket.model.ticket;

/**
 * Content "color" in the given colour ("#RRGGBB" or "#AARRGGBB").
 */
public class TicketHeaderContentColor extends TicketHeaderContent {
    private String color;

    public TicketHeaderContentColor() {
        super("color");
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
