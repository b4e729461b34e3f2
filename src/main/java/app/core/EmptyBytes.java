/*
 * Shared zero-length byte array that callers can reuse instead of allocating a new empty one.
 */
package app.core;

public final class EmptyBytes {
	public static final byte[] EMPTY = new byte[0];
}
