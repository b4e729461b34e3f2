/*
 * Immutable list-row model of a ticket: an id, three display texts and a validity window, all set
 * once in the constructor and read through getters; only the id is a public field.
 */
package app.core;

import java.util.Date;

public final class TicketItem extends BaseModel {
    public final long id;
    private final String headline;
    private final String subtitle;
    private final String progressText;
    /**
     * The Date objects are stored as passed, not copied, so a caller that changes them afterwards
     * changes this item too.
     */
    private final Date validFrom;
    private final Date validUntil;

    public TicketItem(long id, String headline, String subtitle, String progressText, Date validFrom, Date validUntil) {
        this.id = id;
        this.headline = headline;
        this.subtitle = subtitle;
        this.progressText = progressText;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
    }

    public final String getHeadline() {
        return headline;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getProgressText() {
        return progressText;
    }

    public final Date getValidFrom() {
        return validFrom;
    }

    public final Date getValidUntil() {
        return validUntil;
    }
}
