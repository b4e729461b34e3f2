/*
 * Holds one eagerly created, stateless Empty4 object as INSTANCE.
 */
package app.core;

public final class Empty4 {

    public static final Empty4 INSTANCE;

    static {
        INSTANCE = new Empty4();
    }
}
