package app.core

/**
 * The product request of the manifest sync: the htaccess authorization (Basic credentials) for
 * the static product list, null when the backend needs none.
 */
class ProductRequestParams(val identifier: String?)
