/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only object.
 */
package app.core;

public final class AppContextModule {
    public static final AppContextModule INSTANCE = new AppContextModule();

    private AppContextModule() {
    }
}
