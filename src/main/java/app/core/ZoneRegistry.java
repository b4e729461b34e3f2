package app.core;

/**
 * Module of the check-in SDK database; its factories touch INSTANCE before asking the database for a DAO.
 */
public final class ZoneRegistry {
    public static final ZoneRegistry INSTANCE = new ZoneRegistry();

    private ZoneRegistry() {
    }
}
