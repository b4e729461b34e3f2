package app.core

/** The state of the product screen's loading, published as results to the screen. */
sealed class ProductState {
    object Idle : ProductState()

    object Loading : ProductState()

    object Empty : ProductState()

    object NotFound : ProductState()

    object Unavailable : ProductState()

    class Error(val throwable: Throwable) : ProductState()
}
