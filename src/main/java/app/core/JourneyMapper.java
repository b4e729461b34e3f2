/*
 * Holds no state; its only constructor takes no arguments.
 */
package app.core;

public final class JourneyMapper {

    public JourneyMapper() {
    }
}
