package de.rendavia.mticket.model.ticket;

import java.util.List;

/**
 * Content "gradient_color": one to three colours running "horizontal" or vertically.
 */
public class TicketHeaderContentGradient extends TicketHeaderContent {
    private String direction;
    private List<String> colors;

    public TicketHeaderContentGradient() {
        super("gradient_color");
    }

    public String getDirection() {
        return direction;
    }

    public List<String> getColors() {
        return colors;
    }
}
