/*
 * Returns the response of a saved call, whose body is buffered in memory and can be read again.
 */
package app.core

import io.ktor.client.call.save
import io.ktor.client.statement.HttpResponse

private suspend fun HttpResponse.execute(): HttpResponse {
    val savedCall = call.save()
    return savedCall.response
}
