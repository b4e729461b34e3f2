/*
 * Product data that matches a product preset through one identifier, which is null until set, on
 * top of the shared purchase fields.
 */
package de.rendavia.mticket.productdata;

/**
 * Product data naming the product preset it matches.
 */
public class SimpleProductData extends BaseProductData {
    private String identifier;

    public String getTMSIdentifier() {
        return identifier;
    }

    public void setTMSIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return "SimpleProductData{identifier='" + identifier + "', " + super.toString() + '}';
    }
}
