package app.core;

/**
 * An entry of the product catalog: a single product (ProductHolder) or a group of entries (ItemGroup).
 */
public interface Marker57 {
}
