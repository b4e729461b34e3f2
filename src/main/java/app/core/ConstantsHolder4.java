/*
 * Holds a single shared StaticLayoutBuilder, created when the class is first initialised.
 */
package app.core;

public final class ConstantsHolder4 {
    public static final StaticLayoutBuilder instance = new StaticLayoutBuilder();
}
