/*
 * Holds a ticket header layout made of an optional background content, an overlay flag and a list
 * of header rows. Equality and hashing cover all three fields, so two layouts built from equal
 * parts compare equal. The ticket states' getTicketHeaderLayout methods return instances of this
 * type, or null.
 */
package de.rendavia.mticket.model.ticket;

import java.util.List;
import java.util.Objects;

public class TicketHeaderLayout {
    /**
     * Starts as null and stays null when the two-argument constructor is used; equals and hashCode
     * accept that null through Objects.
     */
    private TicketHeaderContent background = null;
    private List<TicketHeaderRow> rows;
    private boolean overlay;

    /**
     * Leaves background null. The rows list is stored by reference, so later changes to the
     * caller's list show up in this layout.
     */
    public TicketHeaderLayout(boolean pOverlay, List<TicketHeaderRow> pRows){
        overlay = pOverlay;
        rows = pRows;
    }

    public TicketHeaderLayout(TicketHeaderContent pBackgroundId, boolean pOverlay, List<TicketHeaderRow> pRows) {
        background = pBackgroundId;
        overlay = pOverlay;
        rows = pRows;
    }

    @Override
    public boolean equals(Object pObj) {
        if(this == pObj) {
            return true;
        } else if(pObj != null && TicketHeaderLayout.class == pObj.getClass()) {
            TicketHeaderLayout tThHeaderLayout2 = (TicketHeaderLayout) pObj;
            // Background is compared in a null-tolerant way, but rows is compared by calling
            // rows.equals, so rows must be non-null on this side; row equality comes from
            // TicketHeaderRow.equals.
            return this.overlay == tThHeaderLayout2.overlay && Objects.equals(this.background, tThHeaderLayout2.background) && this.rows.equals(tThHeaderLayout2.rows);
        } else {
            return false;
        }
    }

    public TicketHeaderContent getBackground() {
        return this.background;
    }

    public List<TicketHeaderRow> getRows() {
        return this.rows;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal layouts get equal hash
        // codes.
        return Objects.hash(new Object[]{this.background, Boolean.valueOf(this.overlay), this.rows});
    }

    public boolean isOverlay() {
        return this.overlay;
    }

    public void setBackground(TicketHeaderContent pBackground) {
        this.background = pBackground;
    }

    public void setOverlay(boolean pOverlay) {
        this.overlay = pOverlay;
    }

    public void setRows(List<TicketHeaderRow> pRows) {
        this.rows = pRows;
    }

    @Override
    public String toString() {
        // The labels differ from the field names (ticketHeaderContent, hasOverlay, headerRowList),
        // so search logs by these labels.
        StringBuilder sb = new StringBuilder("TicketHeaderLayout{");
        sb.append("ticketHeaderContent=").append(this.background);
        sb.append(", hasOverlay=").append(this.overlay);
        sb.append(", headerRowList=").append(this.rows);
        sb.append('}');
        return sb.toString();
    }
}
