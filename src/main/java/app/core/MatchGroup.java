/*
 * Immutable value pair. equals compares value and range through Intrinsics.areEqual, hashCode
 * combines the same two fields, and toString prints both, so equal instances hash alike.
 */
package app.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A matched value together with its index range.
 */
public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(@NotNull String value, @NotNull IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchGroup)) return false;

        MatchGroup that = (MatchGroup) o;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        if (!Intrinsics.areEqual(this.range, that.range)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so a null passed in spite of @NotNull makes this throw. Value
        // "a" (hash 97) gives 97·31 = 3007 plus the range's hash.
        int result = this.value.hashCode();
        result = 31 * result + this.range.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
