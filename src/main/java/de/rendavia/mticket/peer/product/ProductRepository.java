package de.rendavia.mticket.peer.product;

import app.core.HttpResponseStatus;

/**
 * A source of products that answers through a callback.
 */
public interface ProductRepository {

    interface ProductRepositoryCallback<T> {

        void onProductLoaded(T result);

        void onProductError(HttpResponseStatus httpResponseStatus);
    }
}
