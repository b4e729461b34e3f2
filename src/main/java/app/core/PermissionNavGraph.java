/*
 * Exposes, through its Companion, the navigation graph contributor for permission screens and a
 * provider method for the controller.
 */
package app.core;

import dagger.Provides;

public interface PermissionNavGraph {

    Companion Companion = app.core.PermissionNavGraph.Companion.INSTANCE;

    public static final class Companion {

        public static final Companion INSTANCE = new Companion();

        public static NavGraphContributor getPermissionGraphBuilder() {
            return PermissionNavGraphBuilder.INSTANCE;
        }

        @Provides
        public static ActionHandler7 createController(ThemeProvider appModuleDependencies) {
            new Transitions.NoOpListener();
            return new Transitions.ValueTransition(appModuleDependencies);
        }
    }

}
