/*
 * Holds the shared System.currentTimeMillis function reference as clock.
 */
package app.core;

public final class SystemClocks {

    public static final CurrentTimeMillisReference clock = CurrentTimeMillisReference.INSTANCE;
}
