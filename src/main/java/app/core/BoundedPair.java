/*
 * Holds two ints, each checked to lie within 0 to 10 inclusive, so (0, 10) passes and (3, 11)
 * throws LightweightException2.
 */
package app.core;

public final class BoundedPair extends AbstractCode {
    public final int first;
    public final int second;

    public BoundedPair(int i, int first, int second) throws LightweightException2 {
        super(i);
        if (first < 0 || first > 10 || second < 0 || second > 10) {
            throw LightweightException2.getInstance();
        }
        this.first = first;
        this.second = second;
    }
}
