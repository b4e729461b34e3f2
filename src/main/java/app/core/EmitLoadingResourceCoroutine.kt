package app.core

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun <T> FlowCollector<ResourceResult<T?>>.emitLoadingResource(
    loadingValue: T? = null,
    request: () -> T
) {
    // Loading carries null; loadingValue only goes into the error result.
    emit(ResourceResult.loading(null))
    val result = try {
        ResourceResult.Success(request.invoke())
    } catch (e: CancellationException) {
        // Rethrown so that cancellation never becomes an error result.
        throw e
    } catch (error: Throwable) {
        ResourceResult.error(loadingValue, error)
    }
    emit(result)
}
