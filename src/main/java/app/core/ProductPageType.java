package app.core;

/**
 * The pages of the product list pager, in page order.
 */
public enum ProductPageType {
    PRODUCTS,
    FAVORITES
}
