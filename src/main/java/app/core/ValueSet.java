/*
 * Gives Set-contract equality and hashing to a collection base class. Equality depends only on
 * membership and size, and the hash is order-independent.
 */
package app.core;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class ValueSet<E> extends ValueCollection<E> implements Set<E> {
    @Override
    public final boolean equals(Object other) {
        // Identity shortcut that skips the size and containment checks.
        if (other == this) {
            return true;
        } else if (!(other instanceof Set)) {
            return false;
        } else {
            Set otherSet = (Set) other;
            Intrinsics.checkNotNullParameter(otherSet, "other");
            // For example, {1, 2} equals {2, 1}: the sizes match at 2 and both elements are
            // contained.
            return this.size() == otherSet.size() && this.containsAll((Collection) otherSet);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        for (Object next : this) {
            // The result is the sum of element hashes, with null counted as 0. Addition does not
            // depend on order, so equal sets give equal hashes.
            hashCode += next != null ? next.hashCode() : 0;
        }
        return hashCode;
    }
}
