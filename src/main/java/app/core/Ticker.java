/*
 * Interface pairing a reset operation with an int count query.
 */
package app.core;

public interface Ticker {

    void reset();

    int count();
}
