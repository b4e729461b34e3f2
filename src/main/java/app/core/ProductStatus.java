/*
 * Adds two boolean queries, active and enabled, to ModifierNodeProvider.
 */
package app.core;

public interface ProductStatus extends ModifierNodeProvider {
    boolean isActive();
    boolean isEnabled();
}
