/*
 * Supplies TicketTexts from three headline fields: the title is shortHeadline, the subtitle is
 * headline and the price is subHeadline, while both validity texts are null.
 */
package app.core;

public class TitledItem extends ItemBase implements TicketTexts {
    public String shortHeadline;
    public String subHeadline;
    public String headline;

    @Override
    public final String getSubtitle() {
        return this.headline;
    }

    @Override
    public final String getTitle() {
        return this.shortHeadline;
    }

    @Override
    public final String getPrice() {
        return this.subHeadline;
    }

    @Override
    public final String getValidFrom() {
        return null;
    }

    @Override
    public final String getValidUntil() {
        return null;
    }
}
