package de.rendavia.mticket.model.product;

/**
 * Something that can name an external product by reference and path at its service.
 */
public interface ExternalProductIdentification {
    String getProductRef();

    String getProductPath();

    String getProductService();

    boolean isExternalProduct();
}
