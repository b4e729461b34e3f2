/*
 * Describes a bought product through three identifiers: one for the product, one for its
 * tariff-level sub-product and one for its comfort-level sub-product. The shared purchase data
 * comes from BaseProductData. All three identifiers stay null until set.
 */
package de.rendavia.mticket.productdata;

/**
 * Product data naming the product and its tariff level and comfort level sub-products by their
 * ticket matching names.
 */
public class ProductData extends BaseProductData {
    private String productIdentifier;
    private String tariffLevelIdentifier;
    private String comfortLevelIdentifier;

    public String getTMSProductIdentifier() {
        return productIdentifier;
    }

    public void setTMSProductIdentifier(String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public String getTMSTariffLevelIdentifier() {
        return tariffLevelIdentifier;
    }

    public void setTMSTariffLevelIdentifier(String tariffLevelIdentifier) {
        this.tariffLevelIdentifier = tariffLevelIdentifier;
    }

    public String getTMSComfortLevelIdentifier() {
        return comfortLevelIdentifier;
    }

    public void setTMSComfortLevelIdentifier(String comfortLevelIdentifier) {
        this.comfortLevelIdentifier = comfortLevelIdentifier;
    }

    @Override
    public String toString() {
        // Adds the three identifiers and then appends the base class field list inside the same
        // braces, giving one flat string.
        return "ProductData{productIdentifier='" + productIdentifier + "', tariffLevelIdentifier='"
                + tariffLevelIdentifier + "', comfortLevelIdentifier='" + comfortLevelIdentifier + "', "
                + super.toString() + '}';
    }
}
