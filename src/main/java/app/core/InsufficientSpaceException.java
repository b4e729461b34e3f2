/*
 * Checked exception whose message names the item, the bytes it needs and the bytes available.
 */
package app.core;

public final class InsufficientSpaceException
        extends Exception {
    public InsufficientSpaceException(String name, int size, int available) {
        super("Not enough free space to write " + name + " of " + size + " bytes, available " + available + " bytes.");
    }
}
