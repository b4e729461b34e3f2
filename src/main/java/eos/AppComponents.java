package eos;

/**
 * Holds the mobile API's component once it has been built.
 */
public final class AppComponents {
    public static Object component;

    private AppComponents() {
    }

    public static Object getComponent() {
        Object appComponent = component;
        if (appComponent != null) {
            return appComponent;
        }
        throw new IllegalStateException("Component is not initialized.");
    }
}
