/*
 * Single-method interface returning an Instant from get, so a lambda can implement it.
 */
package app.core;

import java.time.Instant;

public interface InstantSupplier {
    Instant get();
}
