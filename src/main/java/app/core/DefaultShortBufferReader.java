/*
 * Adds nothing to ShortBufferReader; instances behave as the base class does.
 */
package app.core;

public final class DefaultShortBufferReader extends ShortBufferReader {
}
