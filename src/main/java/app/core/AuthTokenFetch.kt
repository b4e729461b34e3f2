/*
 * Returns the active ticket, or else saves a ticket with a null argument and returns that,
 * rethrowing runtime and interruption failures as IOException.
 */
package app.core

import java.io.IOException

class AuthTokenFetch(private val interceptor: AuthInterceptor) {

    @Throws(IOException::class)
    suspend fun run(): AuthTokens {
        return interceptor.ticketStore.activeTicket() ?: try {
            val result: AuthTokens = interceptor.ticketStore.saveTicket(null as String?)
            result
        } catch (re: RuntimeException) {
            throw IOException(re)
        } catch (ie: InterruptedException) {
            throw IOException(ie)
        }
    }
}
