/*
 * Provides one shared SharedSingleton instance, created eagerly when the class initialises.
 */
package app.core;

public final class SharedSingleton extends SingletonBase {

    public static final SharedSingleton INSTANCE = new SharedSingleton();

}
