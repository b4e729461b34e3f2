package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The state of a result that is worked out asynchronously: [Initial] before the first attempt,
 * [Loading] while one runs, [Data] once it succeeded and [FailureState] when it failed.
 */
abstract class ResultState<out T> {

    object Initial : ResultState<Nothing>()

    object Loading : ResultState<Nothing>()

    class Data<out T>(val value: T) : ResultState<T>()

    companion object {
        @JvmStatic
        fun <T> initial(): ResultState<T> = Initial
    }
}

/**
 * Runs [block] for each value, cancelling a run still going when the next value arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.mapLatestAsResult(block: suspend (T) -> R): Flow<ResultState<R>> =
    transformLatest { value ->
        emit(ResultState.Loading)
        val result = try {
            ResultState.Data(block(value))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FailureState<R>(e)
        }
        emit(result)
    }
