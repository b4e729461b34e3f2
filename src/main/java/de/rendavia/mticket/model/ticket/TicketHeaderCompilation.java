package de.rendavia.mticket.model.ticket;

/**
 * One section of a ticket header (Gson model): the contents shown in the background, left, top,
 * bottom and right areas. An area holding a TicketHeaderContentInheritance takes the content of
 * the global compilation (see TicketHeaderCompilationMerger).
 */
public class TicketHeaderCompilation {
    private TicketHeaderContent background;
    private TicketHeaderContent left;
    private TicketHeaderContent top;
    private TicketHeaderContent bottom;
    private TicketHeaderContent right;

    public TicketHeaderContent getBackground() {
        return background;
    }

    public void setBackground(TicketHeaderContent background) {
        this.background = background;
    }

    public TicketHeaderContent getLeft() {
        return left;
    }

    public void setLeft(TicketHeaderContent left) {
        this.left = left;
    }

    public TicketHeaderContent getTop() {
        return top;
    }

    public void setTop(TicketHeaderContent top) {
        this.top = top;
    }

    public TicketHeaderContent getBottom() {
        return bottom;
    }

    public void setBottom(TicketHeaderContent bottom) {
        this.bottom = bottom;
    }

    public TicketHeaderContent getRight() {
        return right;
    }

    public void setRight(TicketHeaderContent right) {
        this.right = right;
    }
}
