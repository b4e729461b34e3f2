/*
 * Product whose identity is its product_identifier alone: equals and hashCode ignore the inherited
 * type, which only appears in toString.
 */
package app.core;

public class Product extends TypedBase {
    private ProductData product_identifier;

    public final ProductData getProductIdentifier() {
        return this.product_identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Product)) {
            return false;
        }
        Product product = (Product) obj;
        ProductData productData = this.product_identifier;
        // Two null identifiers count as equal, so two Products without an identifier are equal
        // whatever their type.
        if (productData == null ? product.product_identifier == null : productData.equals(product.product_identifier)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProductData productData = this.product_identifier;
        if (productData != null) {
            return productData.hashCode();
        }
        // Zero for a null identifier keeps hashCode consistent with the rule that null equals
        // null.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("product{product_Identifier=");
        sb.append(this.product_identifier);
        sb.append(", type='");
        return StringBuilders.build(sb, this.type, "'}");
    }
}
