package app.core

import de.rendavia.mobileapi.exception.ServiceNotAvailableException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import timber.log.Timber

/**
 * Parse response, detect service not available error
 *
 * @throws ServiceNotAvailableException when the response status is [ServiceStatus.UNAVAILABLE]
 */
internal suspend fun checkServiceNotAvailable(response: HttpResponse) {
    // Any other status returns without parsing the body.
    if(response.status != HttpStatusCode.ServiceUnavailable) { return }
    // A failed parse is logged and replaced by an empty list, so the exception is still thrown.
    val errorList = try { response.parseErrorListResponse() } catch (e: Exception) {
        Timber.e(e, "Error during maintenance response parsing")
        emptyList()
    }
    throw ServiceNotAvailableException(errorList)
}
