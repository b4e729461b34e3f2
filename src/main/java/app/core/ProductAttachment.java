/*
 * Mutable holder that pairs a preset identifier with a product. The no-argument constructor leaves
 * both null for callers that fill them later through the setters.
 */
package app.core;

/**
 * A product preset: the product (with its preselections) stored under a preset identifier.
 */
public class ProductAttachment {
    private String identifier;
    private Product product;

    public ProductAttachment() {
    }

    public ProductAttachment(String identifier, Product product) {
        this.identifier = identifier;
        this.product = product;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final Product getProduct() {
        return product;
    }

    public final void setProduct(Product product) {
        this.product = product;
    }
}
