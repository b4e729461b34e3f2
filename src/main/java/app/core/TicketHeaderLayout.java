package app.core;

import java.util.List;

/**
 * Header layout made of an optional background and the rows.
 */
public class TicketHeaderLayout {
    private ElementBox background;
    private List<TicketHeaderRow> rows;

    public final ElementBox getBackground() {
        return background;
    }

    public final List<TicketHeaderRow> getRows() {
        return rows;
    }

    /**
     * Fills each null field of the state layout from the global one; the state layout is changed
     * in place and returned.
     */
    public static TicketHeaderLayout merge(TicketHeaderLayout global, TicketHeaderLayout layout) {
        if (layout.background == null) layout.background = global.background;
        if (layout.rows == null) layout.rows = global.rows;
        return layout;
    }
}
