/*
 * States of the product screen; each is a single object except Error, which carries its Throwable.
 */
package app.core

sealed class ProductState {
    object Idle : ProductState()

    object Loading : ProductState()

    object Loaded : ProductState()

    object Empty : ProductState()

    object NotFound : ProductState()

    object Unavailable : ProductState()

    class Error(val throwable: Throwable) : ProductState()
}
