package app.core;

/**
 * Request type for relationship-based products.
 */
class ExternalProductRequest extends ResultRequest<ProductLayoutModel> {

    public ExternalProductRequest(ResultListener4 l) {
        super(l);
    }
}
