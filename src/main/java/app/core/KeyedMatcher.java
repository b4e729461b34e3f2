/*
 * Matcher contract that tests whether an event matches and exposes a string key.
 */
package app.core;

public interface KeyedMatcher<T> extends TicketEventMarker {
    boolean matches(Object event);

    String getKey();
}
