package app.core;

/**
 * Implemented by the Application: CiboInitializer.CiboFactory casts the application context to it
 * to get the app's one CIBO library instance.
 */
public interface HasCiboLibrary {
    /**
     * The CIBO library of this app, the same instance on every call.
     */
    CiboInitializer getConfig();
}
