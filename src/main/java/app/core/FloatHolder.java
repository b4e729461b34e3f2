/*
 * A serializable mutable box for one float whose text form is just that number.
 */
package app.core;

import java.io.Serializable;

public final class FloatHolder implements Serializable {

    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
