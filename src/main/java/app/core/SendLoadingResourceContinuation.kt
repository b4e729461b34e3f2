package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel

internal suspend fun <T> sendLoadingResource(function: () -> T, errorText: String, channel: SendChannel<ResourceResult<T>>) {
    // Loading is always sent before the function runs. The function runs in the caller's context.
    channel.send(ResourceResultFactory.loading(null))
    channel.send(
        try {
            ResourceResultSuccess(function.invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val resourceResultError: ResourceResultError<T> = ResourceResultFactory.create(errorText, e)
            resourceResultError
        }
    )
}
