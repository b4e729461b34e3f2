/*
 * Holds one mutable int and prints it as decimal text.
 */
package app.core;

import java.io.Serializable;

public final class Counter implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return "" + this.value;
    }
}
