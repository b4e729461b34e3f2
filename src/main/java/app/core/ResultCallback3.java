/*
 * Single-method callback taking a ResultCallback15; it fits a lambda.
 */
package app.core;

@FunctionalInterface
public interface ResultCallback3 {
    void handle(ResultCallback15 result);
}
