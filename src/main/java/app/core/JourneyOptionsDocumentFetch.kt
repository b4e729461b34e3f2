package app.core

import de.rendavia.xixo.sdk.bestprice.NotLoggedInException
import java.time.temporal.ChronoUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * Retrieval of the journey-options document.
 *
 * Without a forced refresh, a cached row stored within the last five minutes is returned directly.
 * Otherwise the load runs behind the fetch lock. A failed load on the non-forced path falls back to
 * any cached row regardless of its age and rethrows the failure when there is none.
 */
internal class JourneyOptionsDocumentFetch(
    private val repository: JourneyOptionsDocumentRepository,
    private val forceRefresh: Boolean,
) {
    suspend fun invokeSuspend(): OptionsDocument {
        // The login check comes before any cache read, so a logged-out caller never receives a
        // cached document.
        if (!repository.sessionStorage.isLoggedIn()) throw NotLoggedInException()
        val language = repository.context.getString(repository.resourceConfig.languageResId)

        // A forced refresh skips the cache and has no fallback, so a load failure reaches the
        // caller once the lock is released.
        if (forceRefresh) {
            repository.fetchLock.c(null)
            try {
                return repository.loadAndPersist(language)
            } finally {
                repository.fetchLock.d(null)
            }
        }

        // This fast path takes no lock, so a fresh hit never waits behind a running load.
        readFreshCache(language)?.let { return it }

        // Serialize loads behind the fetch lock.
        repository.fetchLock.c(null)
        try {
            // Re-check after acquiring the lock: another caller may have completed the load.
            val lockedLanguage = repository.context.getString(repository.resourceConfig.languageResId)
            readFreshCache(lockedLanguage)?.let { return it }
            return coalescedLoad(lockedLanguage)
        } finally {
            repository.fetchLock.d(null)
        }
    }

    /** Returns the cached document if it was stored within the last five minutes. */
    private fun readFreshCache(language: String): OptionsDocument? {
        // For example, at 12:10 the cutoff is 12:05, and a row stored at 12:04 counts as stale.
        val cutoff = repository.clock.now().minus(5L, ChronoUnit.MINUTES)
        return repository.cacheStorage.find(repository.filename, language, cutoff)?.toDomain()
    }

    /**
     * Performs the load. A failure falls back to serving the cached row of any age when one exists.
     */
    private suspend fun coalescedLoad(language: String): OptionsDocument {
        return try {
            repository.loadAndPersist(language)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Without a cached row the load failure is rethrown unchanged.
            val cached = repository.cacheStorage.find(repository.filename, language, timestamp = null)
                ?: throw e
            cached.toDomain()
        }
    }

    /** Decodes the stored JSON into an [OptionsDocument]. */
    private fun JourneyOptionsDocumentEntity.toDomain(): OptionsDocument =
        ModelMapper.toOptionsDocument(
            repository.json.c(OptionsDocumentDto.serializer(), optionsDocumentDto),
        )
}
