/*
 * Pairs a delimiter character with an integer passed to the superclass.
 */
package app.core;

public final class CharIndexed extends AbstractCode {
    public final char delimiter;

    public CharIndexed(char c, int i) {
        super(i);
        this.delimiter = c;
    }
}
