/*
 * Three commands with no arguments and no results: reset, start and stop.
 */
package app.core;

public interface TicketActions {

    void reset();

    void start();

    void stop();

}
