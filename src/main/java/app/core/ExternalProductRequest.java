/*
 * Runs a product request through a LoadTask and routes the response to a RequestResultCallback. A
 * 200 status with a body becomes onSuccess, any other status becomes onError, and a missing raw
 * response produces no callback.
 */
package app.core;

import de.rendavia.mticket.request.RequestResultCallback;

/**
 * Request type for relationship-based products.
 */
class ExternalProductRequest extends TaskHolder<ProductLayoutModel> {
    public final RequestResultCallback<ProductLayoutModel> callback;

    public ExternalProductRequest(RequestResultCallback<ProductLayoutModel> l) {
        this.callback = l;
    }

    public final ExternalProductRequest executeWithName(BaseRequest<ProductLayoutModel> request, String taskName) {
        // Stores the started task in the holder's task field and returns this object, so calls can
        // be chained.
        task = new LoadTask<>(this).load(request, taskName);
        return this;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onResult(ApiResponse2<ProductLayoutModel> response) {
        ErrorPayload erp = response.rawResponse;
        if (erp == null) {
            return;
        }
        // A 200 response with a null body matches neither branch, so neither callback is called.
        if (erp.status.getStatusCode() == 200 && response.body != null) {
            callback.onSuccess(response.body);
        } else if (erp.status.getStatusCode() != 200) {
            callback.onError(erp.status);
        }
    }
}
