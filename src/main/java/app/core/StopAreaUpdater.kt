/*
 * Downloads stop areas with a conditional ETag request, streams the JSON reply into the repository
 * and then stores the new ETag. update runs the download on the IO context under a shared lock so
 * concurrent calls never overlap, and observeStopAreas exposes update as an Rx Completable.
 */
package app.core

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlin.coroutines.CoroutineContext

class StopAreaUpdater(
    private val publicTransportApi: CachedProvider<StopAreaApi>,
    private val stopAreaRepository: ProductRepository2,
    private val sharedPreferences: SharedPreferences,
    private val eventLogger: EventLogger,
    private val exceptionUtil: ExceptionUtil,
    private val ioContext: CoroutineContext,
    private val json: Json
) {
    suspend fun fetchStopAreas() {
        // When the repository reports available, no ETag is sent, so the full list is requested;
        // otherwise an empty stored value becomes null.
        val eTag = if (stopAreaRepository.isAvailable()) {
            null
        } else {
            sharedPreferences.getString("stop_area_etag", "").takeIf { it?.isNotEmpty() == true }
        }
        val responseEntity =
            publicTransportApi.get().fetchStopAreas(
                eTag,
            )

        // 304: the stored stop areas are still current
        if (responseEntity.code() == 304) {
            return
        } else if (!responseEntity.isSuccessful) {
            eventLogger.logDownloadStopped()
            throw exceptionUtil.fromResponse(responseEntity)
        }

        // The sequence decodes lazily from the open stream, so the repository must consume it
        // before use closes the stream.
        responseEntity.body()!!.byteStream().use {
            val stopAreas = json.decodeToSequence(
                it,
                StopAreaDto.StopAreaDtoSerializer.INSTANCE,
                DecodeSequenceMode.AUTO_DETECT
            )
            stopAreaRepository.fetchConfig(IterableWrapper { stopAreas.iterator() })
        }
        // Written only after the repository call returns, so a failed import keeps the old ETag; a
        // missing header writes null, which removes the key.
        sharedPreferences.edit().putString("stop_area_etag", responseEntity.headers()["ETag"])
            .apply()
    }

    suspend fun update() {
        withContext(ioContext) {
            ScopeHolder.scope.withLock {
                fetchStopAreas()
            }
        }
    }

    fun observeStopAreas(): Completable = rxCompletable {
        update()
    }
}
