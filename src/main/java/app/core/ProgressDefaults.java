/*
 * CustomResources subclass that declares only a $stable constant of 0.
 */
package app.core;

public final class ProgressDefaults extends CustomResources {
    public static final int $stable;

    static {
        $stable = 0;
    }
}
