package app.core;

import java.util.Arrays;

public final class FeatureKey {

    public final dm key;

    public final x63 feature;

    public FeatureKey(dm key, x63 feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        // Returns false for null or for any other type. Both fields are compared with sd6.a.
        if (other != null && other instanceof FeatureKey) {
            FeatureKey featureKey = (FeatureKey) other;
            if (sd6.a(this.key, featureKey.key) && sd6.a(this.feature, featureKey.feature)) {
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares; null fields are allowed here.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        sd6.a helper = new sd6.a(this);
        helper.a(this.key, "key");
        helper.a(this.feature, "feature");
        return helper.toString();
    }
}
