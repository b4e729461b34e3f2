/*
 * Suspends to obtain a client token; the result may be null.
 */
package app.core

interface ClientTokenService {
    suspend fun getClientToken(): String?
}
