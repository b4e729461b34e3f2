/*
 * Stateless class whose only member is a shared singleton INSTANCE.
 */
package app.core;

public final class PlaceholderHolder2 {
    public static final PlaceholderHolder2 INSTANCE = new PlaceholderHolder2();
}
