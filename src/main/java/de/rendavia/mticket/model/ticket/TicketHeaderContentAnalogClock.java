package de.rendavia.mticket.model.ticket;

/**
 * Content "analog_clock" in the given colour ("#RRGGBB" or "#AARRGGBB").
 */
public class TicketHeaderContentAnalogClock extends TicketHeaderContent {
    private String color;

    public TicketHeaderContentAnalogClock() {
        super("analog_clock");
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
