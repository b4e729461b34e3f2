/*
 * StrokeCap built with fixed base arguments; toString prints [SquareCap].
 */
package app.core;

public final class SquareCap extends StrokeCap {

    public SquareCap() {
        super(1, null, null);
    }

    @Override
    public String toString() {
        return "[SquareCap]";
    }

}
