/*
 * Keeps a current optimize result and a paged list of billed results in two state flows, loading
 * them from a ticket source and caching each as JSON in shared preferences alongside a save time
 * and account id. release() restores the cached values and watches the user id, wiping everything
 * when it no longer matches the stored account. cancel() reloads the current result and, through
 * setValidDate(null), the first billed page; refresh() does the same only once the cache is older
 * than ten minutes and no load is running. Each new load job cancels and joins the job it
 * replaces, and flow values are written on the main dispatcher. getValidity merges both flows into
 * one list resource.
 */
package app.core

import android.content.SharedPreferences
import de.rendavia.mobileapi.exception.NotLoggedInException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@ClassRetained2
class OptimizeResultsRepositoryImpl(
    private val scope: CoroutineScope,
    private val ciboApi: TicketSource,
    private val loginManager: SessionRepository,
    private val timeProvider: TimeProvider,
    private val preferences: SharedPreferences,
    private val json: Json,
    @ComputeDispatcher private val computeContext: CoroutineContext
) : TicketSession, Releasable {
    /**
     * Starts as Loading with no data until the cache decode in release() or a network load
     * replaces it.
     */
    private val currentResult = MutableStateFlow<Resource<OptimizeResult>>(Resource.loading())

    private val billedResults = MutableStateFlow<Resource<List<OptimizeResult>>>(Resource.loading(null))

    /**
     * Set from the last billed page load and exposed through isActive().
     */
    private val hasMore = MutableStateFlow(false)

    private val pageSize = 10
    /**
     * Job decoding the cached current result; a finished network load cancels it so a late cache
     * read cannot overwrite fresher data.
     */
    private var providers: Job? = null
    private var updateJob: Job? = null
    private var billedResultsJob: Job? = null
    private var loadBilledJob: Job? = null

    override fun getPrimaryStatus(): MutableStateFlow<Resource<OptimizeResult>> =
        currentResult

    companion object {
        /**
         * Ten minutes, that is 600,000 ms, measured against the stored update_time.
         */
        private val CACHE_TTL_MILLIS: Long = TimeUnit.MINUTES.toMillis(10)

        /**
         * Writes the save time, the value and the current account id in a single editor, so every
         * successful load restarts the cache age that refresh() checks; apply() commits
         * asynchronously.
         */
        private fun OptimizeResultsRepositoryImpl.persistEntry(key: String, value: String?) {
            preferences.edit()
                .putLong(
                    "update_time", timeProvider.now().toEpochMilli()
                )
                .putString(key, value)
                .putString(
                    "account_uid", loginManager.userIdLiveData.value
                )
                .apply()
        }
    }

    override fun refresh() {
        // Reload once the stored data is older than CACHE_TTL_MILLIS, unless a load is still running
        if (timeProvider.now().toEpochMilli() > (preferences.getLong("update_time", 0)) + CACHE_TTL_MILLIS &&
            currentResult.value !is Resource.Loading && billedResults.value !is Resource.Loading
        ) {
            // Example: saved at t, a refresh at t + 600,001 ms reloads; with no update_time
            // stored, the default 0 makes the first refresh always reload.
            cancel()
        }
    }

    override fun isActive(): Boolean =
        hasMore.value

    override fun cancel() {
        val accountUid = loginManager.userIdLiveData.value
        // Without a user id neither flow is loaded; both get NotLoggedInException and no data.
        if (accountUid == null) {
            currentResult.value = Resource.error(null, NotLoggedInException())
            billedResults.value = Resource.error(null, NotLoggedInException())
            return
        }
        val previousJob = updateJob
        previousJob?.cancel()
        updateJob = scope.launch(computeContext) {
            // Waiting for the cancelled job to finish keeps two loads from interleaving their
            // writes to currentResult and the preferences.
            previousJob?.join()
            withContext(Dispatchers.Main) {
                // Keeps the previous data visible while the state is Loading.
                currentResult.value = Resource.loading(currentResult.value.data)
            }
            runCatching {
                val result: OptimizeResult = ciboApi.loadAll()
                providers?.cancel()
                persistEntry("current_optimized_result", json.encodeToString(
                        OptimizeResult.serializer(), result
                    ))
                result
            }.apply {
                withContext(Dispatchers.Main) {
                    onSuccess {
                        currentResult.value = Resource.Success(it)
                    }
                    onFailure {
                        currentResult.value = Resource.error(
                            currentResult.value.data, it
                        )
                    }
                }
            }
        }
        // Also reloads the billed list from its first page, replacing rather than appending.
        setValidDate(null)
    }

    override fun getSecondaryStatus(): MutableStateFlow<Resource<List<OptimizeResult>>> = billedResults

    override fun getValidity(): Flow<Resource<List<OptimizeResult>>> = combine(currentResult, billedResults, ::combineResources)

    private fun combineResources(
        current: Resource<OptimizeResult>,
        billed: Resource<List<OptimizeResult>>
    ): Resource<List<OptimizeResult>> {
        // Current result comes first, then billed ones: current A with billed [B, C] gives [A, B,
        // C]; a null current is dropped.
        val data = listOfNotNull(current.data) + billed.data.orEmpty()
        // Loading in either flow wins over any error, and an error in the current result wins over
        // one in the billed list; the merged data is kept in every case.
        return when {
            current is Resource.Loading || billed is Resource.Loading -> Resource.loading(data)
            current is Resource.Error -> Resource.error(data, current.throwable)
            billed is Resource.Error -> Resource.error(data, billed.throwable)
            else -> Resource.Success(data)
        }
    }

    override fun setValidDate(date: LocalDate?) {
        val previousJob = loadBilledJob
        previousJob?.cancel()
        loadBilledJob = scope.launch(computeContext) {
            // Runs after the cancelled previous load has been joined inside loadBilledBefore.
            loadBilledBefore(previousJob, date)
        }
    }

    override fun release() {
        scope.launch(computeContext) {
            // This collection runs as long as the scope does and compares every emitted id, null
            // included, with the account that wrote the cache.
            loginManager.getUserIdFlow().collect {
                if (it != preferences.getString("account_uid", null)) {
                    // another user
                    clearData()
                }
            }
        }

        providers?.cancel()
        providers = scope.launch(computeContext) {
            // Only decodes when the key exists; a stored null string yields null and leaves the
            // flow unchanged.
            if (preferences.contains("current_optimized_result")) {
                val result = runCatching {
                    preferences.getString("current_optimized_result", null)?.let {
                        json.decodeFromString(
                            OptimizeResult.serializer().nullable, it
                        )
                    }
                }

                withContext(Dispatchers.Main) {
                    if (result.isSuccess) {
                        result.getOrNull()?.let {
                            currentResult.value = Resource.Success(it)
                        }
                    }
                    // A decode failure replaces the state with an error carrying no data.
                    result.exceptionOrNull()?.let {
                        currentResult.value = Resource.error(null, it)
                    }
                }
            }
        }

        billedResultsJob?.cancel()
        billedResultsJob = scope.launch(computeContext) {
            if (preferences.contains("billed_optimized_results")) {
                val result = runCatching {
                    preferences.getString("billed_optimized_results", null)?.let {
                        json.decodeFromString(
                            ListSerializer(OptimizeResult.serializer()).nullable, it
                        )
                    }
                }

                withContext(Dispatchers.Main) {
                    if (result.isSuccess) {
                        result.getOrNull()?.let {
                            billedResults.value = Resource.Success(it)
                        }
                    }
                    result.exceptionOrNull()?.let {
                        billedResults.value = Resource.error(null, it)
                    }
                }
            }
        }
    }

    private suspend fun loadBilledBefore(previousJob: Job?, date: LocalDate?) {
        previousJob?.join()
        withContext(Dispatchers.Main) {
            billedResults.value = Resource.loading(billedResults.value.data)
        }
        runCatching {
            // With a date, the page is requested for that date formatted as ISO yyyy-MM-dd.
            val results: List<OptimizeResult> = if (date != null) {
                ciboApi.loadByTypeAndName(
                    pageSize,
                    date.format(DateTimeFormatter.ISO_DATE)
                )
            } else {
                ciboApi.loadByType(pageSize)
            }
            val hasMore: Boolean = results.size < pageSize

            // A date appends the new page to the list already held; without one the page replaces
            // it.
            val previousResults: List<OptimizeResult> = if (date != null)
                billedResults.value.data.orEmpty()
            else emptyList()
            val combined: List<OptimizeResult> = previousResults + results

            // Stops the cached-list decode so it cannot overwrite the freshly loaded list.
            billedResultsJob?.cancel()

            persistEntry("billed_optimized_results", json.encodeToString(
                    ListSerializer(OptimizeResult.serializer()), combined
                ))

            combined to hasMore
        }.apply {
            withContext(Dispatchers.Main) {
                onSuccess { (results, hasMore) ->
                    this@OptimizeResultsRepositoryImpl.hasMore.value = hasMore
                    billedResults.value = Resource.Success(results)
                }
                onFailure {
                    billedResults.value = Resource.error(
                        billedResults.value.data, it
                    )
                }
            }
        }
    }

    /**
     * Cancels every load and cache job first so none can write old data back after the reset.
     */
    suspend fun clearData() {
        providers?.cancel()
        billedResultsJob?.cancel()
        updateJob?.cancel()
        loadBilledJob?.cancel()
        // Main.immediate writes at once when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            // An OptimizeResult built with null is non-null data, so combineResources still lists
            // it.
            currentResult.value = Resource.Success(OptimizeResult(null))
            billedResults.value = Resource.Success(emptyList())
        }

        // Removing account_uid too means the next stored id is compared against nothing until a
        // load saves it again.
        preferences.edit()
            .remove("update_time")
            .remove("current_optimized_result")
            .remove("billed_optimized_results")
            .remove("account_uid")
            .apply()
    }
}
