/*
 * Holds three private strings, with no accessors or methods.
 */
package app.core;

public class TripRequest {
    private String name;
    private String request_block;
    private String value;
}
