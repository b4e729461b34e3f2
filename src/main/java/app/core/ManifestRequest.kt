package app.core

/**
 * The manifest request of the manifest sync: the htaccess authorization (Basic credentials) for
 * the static manifest, null when the backend needs none.
 */
class ManifestRequest(val htaccess: String?)
