/*
 * A named preference holding an optional Long. Equality and hash use both key and value, so equal
 * keys with different values stay distinct.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) other;
        if (!Intrinsics.areEqual(this.key, preference.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, preference.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // key must be non-null for hashing. Example: key "a" with a null value hashes to
        // "a".hashCode() times 31, plus nothing.
        int hashCode = this.key.hashCode() * 31;
        Long value = this.value;
        if (value == null) {
            return hashCode;
        }
        return hashCode + value.hashCode();
    }

    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
