/*
 * Runs ProductRequest through a RequestHandler and passes either the product list from the
 * endpoint response or the HTTP error status to the given callback. Nothing is stored or cached,
 * so each call makes a new request.
 */
package de.rendavia.mticket.peer.product;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.HttpResponseStatus;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.product.ProductEndpointResponse;
import de.rendavia.mticket.request.product.ProductRequest;

import java.util.List;

/**
 * Loads the products of the shop from the product endpoint.
 */
public class TickeosProductRepository implements ProductRepository {
    private static final String TAG = "TickeosProductRepository";
    private final Context mContext;

    public TickeosProductRepository(@NonNull Context context) {
        mContext = context;
    }

    public void getProducts(final ProductRepositoryCallback<List<BaseProduct>> callback) {
        new RequestHandler<ProductEndpointResponse>(new RequestResultCallback<ProductEndpointResponse>() {
            @Override
            public void onSuccess(ProductEndpointResponse result) {
                // Only the product list is passed on; the rest of the endpoint response goes no
                // further than this handler.
                callback.onProductLoaded(result.getProducts());
            }

            @Override
            public void onError(HttpResponseStatus httpResponseStatus) {
                callback.onProductError(httpResponseStatus);
            }
        }) {
        }.executeWithName(new ProductRequest(mContext), TAG);
    }
}
