package app.core;

/**
 * Dagger module of the SDK's REST APIs; its generated providers build the APIs themselves and only
 * touch the companion.
 */
public abstract class ApiModule {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
