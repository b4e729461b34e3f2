package app.core;

import javax.inject.Provider;

public final class StyleFeatureProvider implements dagger.internal.Factory<StyleFeature> {
    private final Provider<StyleRegistry> styleRegistryProvider;

    public StyleFeatureProvider(Provider styleRegistryProvider) {
        this.styleRegistryProvider = styleRegistryProvider;
    }

    @Override
    public StyleFeature get() {
        return newInstance(styleRegistryProvider.get());
    }

    public static StyleFeatureProvider create(Provider styleRegistryProvider) {
        return new StyleFeatureProvider(styleRegistryProvider);
    }

    public static StyleFeature newInstance(StyleRegistry styleRegistry) {
        return new StyleFeature(styleRegistry);
    }
}
