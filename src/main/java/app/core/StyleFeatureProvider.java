/*
 * Dagger factory that builds an ActionHandler7 from a ThemeProvider. get takes a fresh
 * ThemeProvider from the provider on every call and passes it to newInstance.
 */
package app.core;

import javax.inject.Provider;

public final class StyleFeatureProvider implements dagger.internal.Factory<ActionHandler7> {
    private final Provider<ThemeProvider> themeProvider;

    public StyleFeatureProvider(Provider themeProvider) {
        this.themeProvider = themeProvider;
    }

    @Override
    public ActionHandler7 get() {
        return newInstance(themeProvider.get());
    }

    public static StyleFeatureProvider create(Provider themeProvider) {
        return new StyleFeatureProvider(themeProvider);
    }

    public static ActionHandler7 newInstance(ThemeProvider themeProvider) {
        // The controller itself comes from the PermissionNavGraph companion.
        return PermissionNavGraph.Companion.createController(themeProvider);
    }
}
