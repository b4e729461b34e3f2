/*
 * A typed key identified only by its name. Equality, hashing and the string form use just that
 * name, so two keys with the same name but different type arguments compare equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeKey<T> {
    public final String name;

    public AttributeKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // Only an empty name is rejected. A name made of spaces has a nonzero length and passes
        // this check.
        if (name.length() == 0) {
            throw new IllegalStateException("Name can't be blank");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact AttributeKey class and then compares names by value.
        if (obj == null || AttributeKey.class != obj.getClass() || !Intrinsics.areEqual(this.name, ((AttributeKey) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "AttributeKey: " + this.name;
    }
}
