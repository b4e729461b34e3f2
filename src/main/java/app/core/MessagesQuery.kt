package app.core

/**
 * The messages request of the manifest sync: the htaccess authorization (Basic credentials),
 * null when the backend needs none.
 */
class MessagesQuery(val htaccess: String?)
