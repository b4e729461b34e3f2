/*
 * Holds one static, mutable reference to an instance of itself, initially null.
 */
package app.core;

public final class BackendSingletons {
    public static BackendSingletons instance;
}
