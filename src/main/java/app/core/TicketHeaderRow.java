/*
 * One row of a ticket header layout: its background element, its height and its column elements,
 * exposed only through getters.
 */
package app.core;

import java.util.List;

public class TicketHeaderRow {
    private ElementBox background;
    /**
     * Nothing in this class assigns a field, so height stays 0 unless something outside sets it.
     */
    private int height;
    private List<ElementBox> columns;

    public final ElementBox getBackground() {
        return background;
    }

    public final int getHeight() {
        return height;
    }

    public final List<ElementBox> getColumns() {
        return columns;
    }
}
