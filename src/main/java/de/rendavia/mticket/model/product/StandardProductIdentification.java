package de.rendavia.mticket.model.product;

/**
 * Something that names its product by a ProductIdentifier.
 */
public interface StandardProductIdentification {
    ProductIdentifier getProductIdentifier();
}
