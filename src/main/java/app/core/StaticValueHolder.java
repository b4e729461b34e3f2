/*
 * A read-only Compose State whose value is fixed at construction; equals, hashCode and toString
 * all go by that value.
 */
package app.core;

import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;

public final class StaticValueHolder<T> implements State<T> {
    public final T value;

    public StaticValueHolder(T t) {
        this.value = t;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof ignores the type parameter, so holders of different T are equal whenever
        // their values are equal.
        if (!(obj instanceof StaticValueHolder)) {
            return false;
        }
        StaticValueHolder staticValueHolder = (StaticValueHolder) obj;
        if (!Intrinsics.areEqual(this.value, staticValueHolder.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    /**
     * A null value hashes to 0, so two holders of null agree with equals, which compares values
     * through Intrinsics.areEqual.
     */
    @Override
    public final int hashCode() {
        T value2 = this.value;
        if (value2 == null) {
            return 0;
        }
        return value2.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticValueHolder(value=" + this.value + ")";
    }
}
