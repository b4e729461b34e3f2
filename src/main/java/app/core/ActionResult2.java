package app.core;

/**
 * Product data of a simple product: the shared product data plus the identifier of the product
 * preset it names.
 */
public interface ActionResult2 extends Invoice {
    String getIdentifier();
}
