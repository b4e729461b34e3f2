/*
 * Nests Listener, which is told when loading starts or stops and when an HTTP error status
 * arrives.
 */
package app.core

interface NetworkRequest {
    interface Listener {
        fun onLoadingChanged(isLoading: Boolean)
        fun onError(status: HttpResponseStatus)
    }
}
