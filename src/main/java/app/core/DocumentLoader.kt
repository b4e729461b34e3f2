/*
 * Downloads a named options document through a session from the cached provider and parses it with
 * Moshi into a DTO. It maps the DTO to the domain model and stores the raw text with a serial and
 * a timestamp. refresh is the only public entry point: it runs loadRecord on the injected
 * dispatcher under a mutex and passes a localized string as the serial.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.squareup.moshi.Moshi
import de.rendavia.mobility.journeyoptions.common.eos.ConstraintElement
import de.rendavia.mobility.journeyoptions.common.eos.ConstraintElementJsonAdapter
import de.rendavia.mobility.journeyoptions.common.eos.JourneyOptionsDocumentDto
import de.rendavia.mobility.journeyoptions.common.eos.OptionElementDto
import de.rendavia.mobility.journeyoptions.common.eos.OptionElementDtoJsonAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json

class DocumentLoader(
    private val dataStore: CachedProvider<TravelSession>,
    private val storage: DataSource5,
    private val json: Json,
    private val dispatcher: CoroutineContext,
    private val clock: TimeProvider,
    private val filename: String,
    private val recordSink: JourneyOptionsDocumentDao,
    private val reporter: SdkConfiguration,
    private val context: Context
) {

    private val mutex = Mutex()

    /**
     * Each factory supplies a hand-written adapter for one element type; returning null for any
     * other type lets Moshi fall back to its built-in adapters.
     */
    private val moshi = Moshi.Builder()
        .add { type, _, moshi -> if (type == OptionElementDto::class.java) OptionElementDtoJsonAdapter(moshi) else null }
        .add { type, _, _ -> if (type == ConstraintElement::class.java) ConstraintElementJsonAdapter else null }
        .build()

    private suspend fun loadRecord(serial: String): OptionsDocument {
        val session = dataStore.get()
        val blob = session.fetchDocument(filename).charStream().use { rowIterator ->
            rowIterator.readText()
        }
        // The `!!` makes a document whose JSON is null throw here, so nothing is inserted for it
        // below.
        val document = moshi.adapter(JourneyOptionsDocumentDto::class.java).fromJson(blob)!!
        val entity = ModelMapper.toOptionsDocument(document)
        // The stored blob is the exact downloaded text, not a re-serialization of the parsed DTO.
        val entry = JourneyOptionsDocumentEntity(filename, serial, blob, clock.now())
        recordSink.insert(entry)
        return entity
    }

    suspend fun refresh() = withContext(dispatcher) {
        // Serializes refreshes so concurrent calls don't interleave read and insert. The language
        // is read inside the lock, on the given dispatcher.
        mutex.withLock {
            loadRecord(context.getString(reporter.shareRegistrationLanguageStringId))
        }
    }
}
