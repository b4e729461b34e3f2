package app.core;

/**
 * One row of the trip table: dates as epoch milliseconds, the ticket ids as a JSON string array.
 */
public final class TripEntity {
    public final long id;
    public final String name;
    public final String description;
    public final Long validFrom;
    public final Long validTo;
    public final String validityText;
    public final String tickets;

    public TripEntity(long id, String name, String description, Long validFrom, Long validTo, String validityText, String tickets) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.validityText = validityText;
        this.tickets = tickets;
    }
}
