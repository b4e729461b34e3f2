/*
 * Describes one header row as an optional background content, a height and a list of column
 * contents, with equality and hashing over all three fields. TicketHeaderLayout keeps a list of
 * these rows and compares them through this class's equals.
 */
package de.rendavia.mticket.model.ticket;

import java.util.List;
import java.util.Objects;

public class TicketHeaderRow {
    private TicketHeaderContent background;
    private List<TicketHeaderContent> columns;
    private int height;

    /**
     * Sets background to null. The columns list is stored by reference, not copied.
     */
    public TicketHeaderRow(int pHeight, List<TicketHeaderContent> pColumns){
        background = null;
        height = pHeight;
        columns = pColumns;
    }

    public TicketHeaderRow(TicketHeaderContent pBackground, int pHeight, List<TicketHeaderContent> pColumns) {
        background = pBackground;
        height = pHeight;
        columns = pColumns;
    }

    @Override
    public boolean equals(Object pObj) {
        if(this == pObj) {
            return true;
        } else if(pObj != null && TicketHeaderRow.class == pObj.getClass()) {
            TicketHeaderRow tTicketHeaderRow = (TicketHeaderRow) pObj;
            // The heights must match and the backgrounds are compared in a null-tolerant way, but
            // columns.equals is called directly, so columns must be non-null on this side.
            return this.height == tTicketHeaderRow.height
                    && Objects.equals(this.background, tTicketHeaderRow.background)
                    && this.columns.equals(tTicketHeaderRow.columns);
        } else {
            return false;
        }
    }

    public TicketHeaderContent getBackground() {
        return background;
    }

    public List<TicketHeaderContent> getColumns() {
        return columns;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping hash codes consistent with equality.
        return Objects.hash(new Object[]{this.background, Integer.valueOf(this.height), this.columns});
    }

    public void setBackground(TicketHeaderContent pBackground) {
        this.background = pBackground;
    }

    public void setColumns(List<TicketHeaderContent> pColumns) {
        this.columns = pColumns;
    }

    public void setHeight(int pHeight) {
        this.height = pHeight;
    }
}
