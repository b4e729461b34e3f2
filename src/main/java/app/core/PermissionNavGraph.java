package app.core;

public interface PermissionNavGraph {

    Companion Companion = app.core.PermissionNavGraph.Companion.INSTANCE;

    public static final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * Always the same shared builder instance.
         */
        public static Listener11 getPermissionGraphBuilder() {
            return PermissionNavGraphBuilder.INSTANCE;
        }

        @ComponentFactory
        public static ActionHandler7 createController(ComposableContent4 appModuleDependencies) {
            new PermissionComponents.NoOpListener();
            return new PermissionComponents.ValueTransition(appModuleDependencies);
        }
    }

}
