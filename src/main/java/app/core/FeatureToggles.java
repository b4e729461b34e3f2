package app.core;

public final class FeatureToggles {
    public final String tenant;

    public FeatureToggles(String tenant) {
        this.tenant = tenant;
    }
}
