/*
 * Receives the result of a product preset lookup.
 */
package app.core;

public interface ProductPresetCallback {
    void onProductPreset(ProductPreset productPreset);
}
