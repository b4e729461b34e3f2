/*
 * Holds one shared JsonConfiguration, built once at class load with Alignment.DEFAULT for all five
 * constructor arguments.
 */
package app.core;

public final class DefaultConstants {
    public static final JsonConfiguration DEFAULT;

    static {
        Alignment alignment = Alignment.DEFAULT;
        DEFAULT = new JsonConfiguration(alignment, alignment, alignment, alignment, alignment);
    }
}
