/*
 * Fetches the storable product list through a RequestHandler running ProductStorableRequest and
 * forwards success or error to a ProductRepositoryCallback. getProduct builds on that: it loads
 * the whole list and picks out one product by identifier. Each single lookup is therefore a full
 * request, with nothing cached between calls.
 */
package de.rendavia.mticket.peer.product;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.HttpResponseStatus;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.product.ProductEndpointResponse;
import de.rendavia.mticket.request.product.ProductStorableRequest;

/**
 * Loads the storable products (such as season tickets) from the storable product endpoint.
 */
public class StorableProductRepository implements ProductRepository {
    private static final String TAG = "StorableProductRepository";
    private final Context mContext;

    public StorableProductRepository(@NonNull Context context) {
        mContext = context;
    }

    public void getProductEndpointResponse(final ProductRepositoryCallback<ProductEndpointResponse> callback) {
        // The handler only relays: the response and any HTTP status pass to the caller's callback
        // unchanged.
        new RequestHandler<ProductEndpointResponse>(new RequestResultCallback<ProductEndpointResponse>() {
            @Override
            public void onSuccess(ProductEndpointResponse result) {
                callback.onProductLoaded(result);
            }

            @Override
            public void onError(HttpResponseStatus httpResponseStatus) {
                callback.onProductError(httpResponseStatus);
            }
        }) {
        }.executeWithName(new ProductStorableRequest(mContext), TAG);
    }

    /**
     * The storable product with the given identifier; an error without an HTTP code (-1) if the
     * endpoint does not list it.
     */
    public void getProduct(final ProductIdentifier identifier, final ProductRepositoryCallback<BaseProduct> callback) {
        getProductEndpointResponse(new ProductRepositoryCallback<ProductEndpointResponse>() {
            @Override
            public void onProductLoaded(ProductEndpointResponse result) {
                // The first product whose identifier equals the requested one wins, and the return
                // stops the loop so the callback fires only once.
                for (BaseProduct product : result.getProducts()) {
                    if (product.getProductIdentifier().equals(identifier)) {
                        callback.onProductLoaded(product);
                        return;
                    }
                }
                // Reached only when no product matched, including when the list is empty.
                callback.onProductError(new HttpResponseStatus(-1));
            }

            @Override
            public void onProductError(HttpResponseStatus httpResponseStatus) {
                callback.onProductError(httpResponseStatus);
            }
        });
    }
}
