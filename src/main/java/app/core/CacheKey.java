/*
 * Composite key made of owner, option and tag; two keys are equal when all three components are
 * equal, and null components are allowed on both sides.
 */
package app.core;

import java.util.Arrays;
import java.util.Objects;

public final class CacheKey<O extends ValueType.Option> {
    public final ValueType owner;
    public final ValueType.Option option;
    public final String tag;
    public final int hash;

    public CacheKey(ValueType owner, ValueType.Option option, String tag) {
        this.owner = owner;
        this.option = option;
        this.tag = tag;
        // The hash is computed once here; it stays consistent with equals only while the three
        // components keep their own hash codes.
        this.hash = Arrays.hashCode(new Object[]{owner, option, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return Objects.equals(this.owner, cacheKey.owner) && Objects.equals(this.option, cacheKey.option) && Objects.equals(this.tag, cacheKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
