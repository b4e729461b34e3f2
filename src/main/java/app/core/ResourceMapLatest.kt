/*
 * Maps each source value to a loading Resource and then a success or error Resource. A newer value
 * cancels an unfinished transform. The last result stays attached as data only while the source
 * repeats the value that produced it.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

internal class ResourceMapLatest<A, B>(
    private val initial: B?,
    private val source: Flow<A>,
    private val transform: suspend (A) -> B,
) {

    fun asFlow(): Flow<Resource<B>> = channelFlow {
        var previousValue: A? = null
        var previous: B? = initial
        source.collectLatest {
            // the last result is only kept while the raw value is unchanged
            val kept = if (previous == null || it != previousValue) null else previous
            send(Resource.loading(kept))
            val res = try {
                val result = transform(it)
                previousValue = it
                previous = result
                Resource.success(result)
            } catch (ce: CancellationException) {
                // Rethrown so that collectLatest can cancel the transform instead of emitting an
                // error for a value it has already replaced.
                throw ce
            } catch (e: Throwable) {
                // report the error together with the kept value
                Resource.error(kept, e)
            }
            send(res)
        }
    }
}
