package de.rendavia.mticket.model.cartprice;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.Objects;

/**
 * A product as put into the cart: its identifier, the legacy numeric product id, its sub products
 * (JSON per sub product key) and where it was chosen from.
 */
public class CartProduct {

    @SerializedName("product_id")
    private int productId;
    @SerializedName("identifier")
    private ProductIdentifier productIdentifier;
    @SerializedName("subproducts")
    private JsonObject subProducts;
    @SerializedName("origin")
    private String origin;

    public int getProductId() {
        return productId;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public JsonObject getSubProducts() {
        return subProducts;
    }

    public void setSubProducts(JsonObject subProducts) {
        this.subProducts = subProducts;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartProduct)) return false;
        CartProduct that = (CartProduct) o;
        return productId == that.productId && Objects.equals(productIdentifier, that.productIdentifier)
                && Objects.equals(subProducts, that.subProducts) && Objects.equals(origin, that.origin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productId, productIdentifier, subProducts, origin);
    }
}
