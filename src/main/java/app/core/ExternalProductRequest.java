package app.core;

import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;

/**
 * Request type for relationship-based products.
 */
class ExternalProductRequest extends RequestHandler<ProductLayoutModel> {

    public ExternalProductRequest(RequestResultCallback<ProductLayoutModel> l) {
        super(l);
    }
}
