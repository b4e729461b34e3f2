/*
 * Empty final class whose only feature is that it implements TypeMarker.
 */
package app.core;

public final class SqliteStatementAdapter implements TypeMarker {
}
