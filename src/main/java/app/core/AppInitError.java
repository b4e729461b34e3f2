/*
 * An unchecked Error that carries a message together with the cause that triggered it.
 */
package app.core;

public final class AppInitError extends Error {
    public AppInitError(String message, Throwable cause) {
        super(message, cause);
    }
}
