package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class DocumentLoader(
    private val dataStore: CachedProvider<TravelSession>,
    private val storage: RuntimeConfig,
    private val json: Json,
    private val dispatcher: CoroutineDispatcher,
    private val clock: TimeProvider,
    private val filename: String,
    private val recordSink: RecordSink,
    private val reporter: SdkConfiguration,
    private val context: Context
) {

    private val mutex = Mutex()

    private suspend fun loadRecord(serial: String): BaseEntity {
        val session = dataStore.get()
        // use closes the document even if readText throws.
        val blob = session.fetchDocument(filename).use { rowIterator ->
            rowIterator.readText()
        }
        // Decoding runs before the insert, so a malformed blob throws and nothing is recorded.
        val document = json.decodeFromString(JourneyOptionsDocument.serializer(), blob)
        val entity = document.toEntity()
        val entry = JourneyOptionsDocumentEntity(
            filename = filename,
            version = serial,
            content = blob,
            updatedAt = clock.now()
        )
        recordSink.insert(entry)
        return entity
    }

    suspend fun refresh() = withContext(dispatcher) {
        // Serializes refreshes so concurrent calls don't interleave read and insert. The version
        // is read inside the lock, on the given dispatcher.
        mutex.withLock {
            loadRecord(storage.version)
        }
    }
}
