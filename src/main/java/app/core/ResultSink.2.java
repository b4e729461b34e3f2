/*
 * Generic interface over T that declares no members, so implementing it requires nothing.
 */
package app.core;

public interface ResultSink<T> {
}
