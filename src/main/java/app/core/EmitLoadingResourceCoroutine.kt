/*
 * Emits a loading Resource, then the request's result as Success or, on failure, an error carrying
 * loadingValue.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun <T> FlowCollector<Resource<T?>>.emitLoadingResource(
    loadingValue: T? = null,
    request: () -> T
) {
    emit(Resource.loading(null))
    val result = try {
        Resource.Success(request.invoke())
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine.
        throw e
    } catch (error: Throwable) {
        Resource.error(loadingValue, error)
    }
    emit(result)
}
