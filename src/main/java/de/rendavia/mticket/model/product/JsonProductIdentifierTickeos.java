package de.rendavia.mticket.model.product;

/**
 * Identifier of a product of the shop's own service, built from its numeric product id.
 */
public class JsonProductIdentifierTickeos extends ProductIdentifier {

    public JsonProductIdentifierTickeos() {
    }

    public JsonProductIdentifierTickeos(int productId) {
        setId(String.valueOf(productId));
    }
}
