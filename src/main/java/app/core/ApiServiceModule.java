package app.core;

/**
 * Dagger module of the SDK's travel permission API; its generated provider builds the API itself
 * and only touches the companion.
 */
public abstract class ApiServiceModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
