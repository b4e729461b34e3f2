/*
 * Interface holding a nested class whose static initializer creates one instance of that class.
 */
package app.core;

public interface Holders {
    final class StaticHolder {
        static {
            new StaticHolder();
        }
    }
}
