/*
 * Sends a loading resource first, then either the function's result as Success or an Error built
 * from the text and exception. Cancellation is rethrown rather than wrapped.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel

internal suspend fun <T> sendLoadingResource(function: () -> T, errorText: String, channel: SendChannel<Resource<T>>) {
    channel.send(Resource.loading(null))
    channel.send(
        try {
            Resource.Success(function.invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val resourceResultError: Resource.Error<T> = ResourceResultFactory.create(errorText, e)
            resourceResultError
        }
    )
}
