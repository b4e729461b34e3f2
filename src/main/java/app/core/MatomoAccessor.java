/*
 * Holds only a static shared instance slot, null until assigned.
 */
package app.core;

public final class MatomoAccessor {
    public static MatomoAccessor instance;
}
