package app.core;

/**
 * Declares no members of its own; all behaviour comes from SupportDatabase.
 */
public final class CursorQueryHelper implements SupportDatabase {
}
