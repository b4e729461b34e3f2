/*
 * Value key pairing a dm with a Feature. equals and hashCode both use exactly these two fields, so
 * instances can serve as map keys and set members, and toString labels each field by name.
 */
package app.core;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;

public final class FeatureKey {

    public final dm key;

    public final com.google.android.gms.common.Feature feature;

    public FeatureKey(dm key, com.google.android.gms.common.Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    /**
     * Both fields go through Objects.equal, which is null-safe, so two keys holding nulls in the
     * same positions are equal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        // Returns false for null or for any other type. Both fields are compared with Objects.ToStringHelper.
        if (other != null && other instanceof FeatureKey) {
            FeatureKey featureKey = (FeatureKey) other;
            if (Objects.equal(this.key, featureKey.key) && Objects.equal(this.feature, featureKey.feature)) {
                return result;
            }
        }

        result = false;
        return result;
    }

    /**
     * Applies Arrays.hashCode over the same two fields, matching equals; a null field contributes
     * 0.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.a(this.key, "key");
        helper.a(this.feature, "feature");
        return helper.toString();
    }
}
