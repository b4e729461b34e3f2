/*
 * Stateless option value with no fields: equality between two instances never depends on their
 * contents, and hashCode returns the same constant for all, so EMPTY can serve as the shared
 * instance.
 */
package app.core;

import java.util.Arrays;

public final class EmptyCriteria implements ValueType.Option {
    public static final EmptyCriteria EMPTY = new EmptyCriteria(0);

    public EmptyCriteria() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyCriteria)) {
            return false;
        }
        // Only nulls are compared, so the result is the same for every pair of instances.
        return EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, false, null, false, false, null, null, null, null});
    }

    /**
     * The int is ignored; EMPTY is created through this constructor.
     */
    public EmptyCriteria(int unused) {
    }
}
