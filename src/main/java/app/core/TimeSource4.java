/*
 * Supplies the current moment as an Instant through a single now method.
 */
package app.core;

import java.time.Instant;

public interface TimeSource4 {

    public abstract Instant now();
}
