/*
 * Runs one manifest sync in the background. It fetches the manifest and always rewrites semester,
 * holiday, htaccess, connect-server and account data from it. It then compares the manifest's
 * hashes with hashes saved in shared preferences to decide whether messages, products and product
 * presets are fetched again. Observers see progress codes 20 to 23 through setProgress, and
 * failures end as Result.failure carrying an HTTP status log string. The companion enqueues the
 * work under one unique name, skips it within 20 minutes of the last sync unless forced, and can
 * query or cancel it.
 */
package de.rendavia.mticket.services.sync.manifest

import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import de.rendavia.mobileservice.core.error.TICKeosException
import de.rendavia.mticket.exception.AuthRequiredException
import de.rendavia.mticket.exception.HttpResponseStatusException
import de.rendavia.mticket.exception.InvalidSignatureException
import de.rendavia.mticket.services.resources.ResourceWorker
import de.rendavia.mticket.utils.CoDispatchers
import app.core.ApiClient
import app.core.BackendRegistry
import app.core.BasicAuthHeaderProvider
import app.core.Product
import app.core.CategorySync
import app.core.ConnectServerDto
import app.core.DataSource8
import app.core.EndpointResult
import app.core.ErrorPayload
import app.core.FavoriteRepository
import app.core.HtaccessEntry
import app.core.HtaccessRepository
import app.core.HtaccessStorageDto
import app.core.HttpResponseStatus
import app.core.LanguageSyncHelper
import app.core.Logger2
import app.core.ManifestRequest
import app.core.ManifestResponseDto
import app.core.MessageRepository
import app.core.MessagesQuery
import app.core.MobileShopSession
import app.core.NetworkTimeUtils
import app.core.PreferenceKey
import app.core.PreferencesHelper
import app.core.ProductAttachment
import app.core.ProductPresetRepository
import app.core.ProductRepository
import app.core.ProductRequestParams
import app.core.ProductRequestHandler
import app.core.ProductResponseDto
import app.core.SemesterRepository
import app.core.ServiceLocator
import app.core.SharedPrefsWrapper
import app.core.StatsFetcher
import app.core.StepHistorySource
import app.core.TicketRepository4
import app.core.TicketSource2
import app.core.TreeNodeDto
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * ManifestSyncWorker aims to refresh and synchronize the manifest data
 */
class ManifestSyncWorker(
        context: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    /**
     * Filled by entrypoint.inject(this) at the start of doWork, like every other lateinit field
     * here; reading any of them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var manifestRequestHandler: TicketSource2
    @Inject
    lateinit var productRequestHandler: ProductRequestHandler
    @Inject
    lateinit var productPresetsRequestHandler: StatsFetcher
    @Inject
    lateinit var sharedPrefs: SharedPrefsWrapper

    @Inject
    lateinit var mobileShopSession: MobileShopSession

    @Inject
    lateinit var networkTimeUtils: NetworkTimeUtils

    @Inject
    lateinit var coDispatchers: CoDispatchers

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var customerStorageRepository: ApiClient

    @Inject
    lateinit var messagesRepository: MessageRepository

    @Inject
    lateinit var messagesRequestHandler: DataSource8

    @Inject
    lateinit var productPresetRepository: ProductPresetRepository

    @Inject
    lateinit var holidayRepository: StepHistorySource

    @Inject
    lateinit var semesterRepository: SemesterRepository

    @Inject
    lateinit var tConnectRepository: TicketRepository4

    @Inject
    lateinit var htaccessRepository: HtaccessRepository

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var htaccessHeaderUseCase: BasicAuthHeaderProvider

    /**
     * Set once per doWork from the current backend. Both the manifest request and the static
     * product request in syncProducts read it, so syncProducts relies on doWork having set it
     * first.
     */
    private var htaccessHeader: String? = null

    /**
     * Steps run in a fixed order: semester data, messages, products, favorite cleanup, presets,
     * resource UUID, version, sync timestamp, customer storage. An exception escaping any step
     * skips every later step and turns into a failure result.
     */
    override suspend fun doWork(): Result {
        val entrypoint = ServiceLocator.get(applicationContext)
        entrypoint.inject(this)

        val backendUrl = BackendRegistry.getCurrentBackend()
        val port = backendUrl.port
        // A backend without an explicit port falls back to 443, which matches the "https" protocol
        // passed below.
        val usePort = port?.portNumber ?: 443

        // buildAuthHeader returns a pair, and only its second element is kept as the header.
        htaccessHeader = htaccessHeaderUseCase
                .buildAuthHeader("https", usePort, backendUrl.host).second

        return withContext(coDispatchers.io) {
            System.currentTimeMillis()
            val backend = BackendRegistry.getCurrentBackend()
            try {
                // Account-login sessions whose preferences require dynamic content get the full
                // ticket fetch without the header; every other case sends a ManifestRequest
                // carrying the header.
                val manifest = if (mobileShopSession.usesAccountLogin &&
                        mobileShopSession.sharedPreferences.getBoolean(PreferenceKey.DYNAMIC_CONTENT_REQUIRED, false)) {
                    manifestRequestHandler.fetchAllTickets()
                } else {
                    manifestRequestHandler.fetchTickets(ManifestRequest(htaccessHeader))
                }
                val manifestResponse = manifest.result

                // Runs on every sync, whatever the force flag, because this data has no hash to
                // compare.
                syncSemesterData(manifestResponse)

                // Set by enqueueSync; when true, each hash comparison below is bypassed.
                val forceRefresh = inputData.getBoolean("force_complete_refresh", false)

                // A manifest without a messages hash clears stored messages and the stored hash.
                if (manifestResponse.messagesHash == null) {
                    this@ManifestSyncWorker.messagesRepository.clear()
                    sharedPrefs.remove2(PreferenceKey.MESSAGES_HASH)
                } else {
                    val currentHash = sharedPrefs.getString(PreferenceKey.MESSAGES_HASH, "")
                    if (!forceRefresh && currentHash == manifestResponse.messagesHash) {
                        // no need to sync messages, hash is still the same
                        setProgress(workDataOf("WorkerProgress" to 22))
                    } else {
                        // fetchManifest catches its own network and signature errors and reports
                        // progress 21, so a failed message fetch does not fail the worker.
                        fetchManifest(manifestResponse.messagesHash)
                    }
                }

                // Sync products
                val productHash = manifestResponse.manifestHash
                // isProductsChanged is not called when forced, because || short-circuits.
                // syncProducts swallows its own errors, so a failed product load leaves the old
                // hash in place and the next sync retries.
                if (productHash != null && (forceRefresh || isProductsChanged(productHash))) {
                    syncProducts(productHash)
                }

                // Sync product favorites
                favoriteRepository.deleteFavoritesNotMatchingAProduct()

                // Unlike products, syncProductPresets catches nothing, so a failure there fails
                // the whole worker and skips the steps after it.
                val productPresetsHash = manifestResponse.productPresetsHash
                if (productPresetsHash != null && (forceRefresh || isProductPresetsChanged(productPresetsHash))) {
                    syncProductPresets(productPresetsHash)
                }

                // sync ResourceServiceId
                val resourceServiceUUID = ResourceWorker.getResourceServiceUuid(applicationContext, manifestResponse).toString()
                // Progress 23 carries the resource service UUID as a string for observers of this
                // work.
                setProgress(workDataOf("WorkerProgress" to 23, "ResourceServiceUUID" to resourceServiceUUID))

                //update the MobileServiceVersion and save the Date to the preferences
                if (backend.mobileServiceApiVersion != sharedPrefs.getString(PreferenceKey.TICKEOS_VERSION, null)) {
                    // The version and its network-time date are written only when the version
                    // changes, so the date marks when the current version was first seen.
                    sharedPrefs.putString2(PreferenceKey.TICKEOS_VERSION, backend.mobileServiceApiVersion)
                    sharedPrefs.putLong2(PreferenceKey.TICKEOS_VERSION_DATE, networkTimeUtils.currentTime())
                }
                // Stored as elapsedRealtime, which restarts at boot; enqueueSync guards against
                // that by requiring the stored value to be no later than now.
                sharedPrefs.putLong2(PreferenceKey.LAST_MANIFEST_SYNC, SystemClock.elapsedRealtime())
                // Runs after the timestamp is saved, so if it throws, the worker fails while the
                // 20-minute throttle still applies.
                customerStorageRepository.syncStorage()
                Result.success()
            } catch (httpResponseException: HttpResponseStatusException) {
                if (httpResponseException.status != null) {
                    return@withContext Result.failure(workDataOf("http_response_status" to HttpResponseStatus.toLogString(httpResponseException.status!!)))
                } else {
                    // A status exception without a status is reported with code -1.
                    return@withContext Result.failure(workDataOf("http_response_status" to HttpResponseStatus.toLogString(HttpResponseStatus(-1))))
                }
            } catch (tickeosException: TICKeosException) {
                Logger2.error("WorkerUtils", tickeosException)
                // Rebuilds a status from the exception's code and attaches the server message
                // before logging it as the failure output.
                val httpResponseStatus = HttpResponseStatus(tickeosException.statusCode)
                httpResponseStatus.serverMessage = tickeosException.getResponse().message
                return@withContext Result.failure(workDataOf("http_response_status" to HttpResponseStatus.toLogString(httpResponseStatus)))
            } catch (e: Throwable) {
                // Any other throwable is mapped to a status through ErrorPayload.
                return@withContext Result.failure(workDataOf("http_response_status" to HttpResponseStatus.toLogString(ErrorPayload(e).status)))
            }
        }
    }

    /**
     * Request and persist the manifest for customer-related messages
     *
     * @param messagesHash new hash of messages content
     */
    private suspend fun fetchManifest(messagesHash: String?) {
        // Despite its name, this fetches and stores messages. The header is rebuilt here from the
        // current backend instead of reusing the field. The hash is saved only after the messages
        // are saved, so a failed fetch keeps the old hash and the next sync tries again. Exception
        // types other than the four caught below propagate to doWork and fail the worker.
        try {
            val backendUrl = BackendRegistry.getCurrentBackend()
            val usePort = backendUrl.port?.portNumber ?: 443
            val uri = htaccessHeaderUseCase.buildAuthHeader(protocol = "https", port = usePort, host = backendUrl.host)
            val htaccess = uri.second
            val amr = messagesRequestHandler.load(MessagesQuery(htaccess), true)
            val messagesResponseDTO = amr.result

            // save new messages
            messagesRepository.save(messagesResponseDTO.getItems())

            // store messages hash
            sharedPrefs.putString2(PreferenceKey.MESSAGES_HASH, messagesHash)

            // set API call state to SUCCESS
            setProgress(workDataOf("WorkerProgress" to 20))
        } catch (e: HttpResponseStatusException) {
            Logger2.error(ManifestSyncWorker::class.java.name, e)
            // Progress 21 marks a failed message sync; 20 marks success and 22 an unchanged hash.
            setProgress(workDataOf("WorkerProgress" to 21))
        } catch (e: InvalidSignatureException) {
            Logger2.error(ManifestSyncWorker::class.java.name, e)
            setProgress(workDataOf("WorkerProgress" to 21))
        } catch (e: IOException) {
            Logger2.error(ManifestSyncWorker::class.java.name, e)
            setProgress(workDataOf("WorkerProgress" to 21))
        } catch (e: AuthRequiredException) {
            Logger2.error(ManifestSyncWorker::class.java.name, e)
            setProgress(workDataOf("WorkerProgress" to 21))
        }
    }

    /**
     * Request and persist the product presets
     *
     * @param productPresetsHash new hash of product presets content
     */
    private suspend fun syncProductPresets(productPresetsHash: String?) {
        // Each entry of the result map becomes one ProductAttachment, with the key as identifier
        // and the value converted through Product.fromCartEntry.
        val productPresetsResponse = productPresetsRequestHandler.fetch()
        var productPresetsList: MutableList<ProductAttachment> = mutableListOf()
        for ((key, value) in productPresetsResponse.result) {
            val productAttachment = ProductAttachment()
            productAttachment.setIdentifier(key)
            productAttachment.setProduct(Product.fromCartEntry(value))
            productPresetsList.add(productAttachment)
        }
        // Clearing before saving replaces the stored presets entirely rather than merging; the
        // hash is written only after saveAll returns.
        this.productPresetRepository.clear()
        this.productPresetRepository.saveAll(productPresetsList)
        // store hash
        sharedPrefs.putString2(PreferenceKey.PRODUCT_PRESETS_HASH, productPresetsHash)
    }

    /**
     * Logged-in users with dynamic content get the full product load. Everyone else gets the
     * static load with the htaccess header. This check uses isLoggedIn, while doWork's manifest
     * choice uses usesAccountLogin.
     */
    private suspend fun syncProducts(productHash: String) {
        try {
            var apiResponse: EndpointResult<ProductResponseDto>
            if (mobileShopSession.isLoggedIn) {
                if (mobileShopSession.sharedPreferences.getBoolean(PreferenceKey.DYNAMIC_CONTENT_REQUIRED, false)) {
                    apiResponse = productRequestHandler.getAllProducts()
                } else {
                    val uri = htaccessHeader
                    apiResponse = productRequestHandler.getAllProductsStatic(ProductRequestParams(uri), true)
                }
            } else {
                val uri = htaccessHeader
                apiResponse = productRequestHandler.getAllProductsStatic(ProductRequestParams(uri), true)
            }
            // If the response is not a ResponseResult, the cast throws, and the catch below logs
            // it without storing anything.
            val productResponse = (apiResponse as EndpointResult.ResponseResult<ProductResponseDto>).result
            SystemClock.elapsedRealtime()
            SystemClock.elapsedRealtime()
            storeProducts(productResponse, productHash)
            SystemClock.elapsedRealtime()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the worker is not swallowed by the general
            // catch.
            throw e
        } catch (e: Throwable) {
            Logger2.error(ManifestSyncWorker::class.java.name, e)
        }
    }

    /**
     * Products are cleared and reinserted, and the category tree is stored as JSON in preferences.
     * The hash is written last, so an exception before that leaves the old hash and forces a retry
     * on the next sync.
     */
    private suspend fun storeProducts(productResponse: ProductResponseDto, productHash: String) {
        // store products
        productRepository.clearProducts()
        productRepository.insertProducts(productResponse.getProducts())
        val categoryTree: List<TreeNodeDto> = productResponse.getCategoryTree()
        sharedPrefs.putString2(PreferenceKey.CATEGORIES_TREE, json.encodeToString(categoryTree))
        if (BackendRegistry.getCurrentBackend().hasPersonalTopseller()) {
            CategorySync.syncCategoriesTree(applicationContext)
        }
        // store hash
        sharedPrefs.putString2(PreferenceKey.PRODUCT_HASH, productHash)

    }

    /**
     * Semesters and holidays are always deleted first, then stored only when present. Each
     * semester key is paired with each of its values, so {"S": [a, b]} stores ("S", a) and ("S",
     * b).
     */
    private suspend fun syncSemesterData(manifestResponse: ManifestResponseDto) {
        this.semesterRepository.deleteAll()
        val dates = manifestResponse.getSemester()
        dates?.let {
            dates.forEach {
                val result = it.value.map { s -> Pair(it.key, s) }
                semesterRepository.store(result)
            }
        }
        holidayRepository.deleteAll()
        val holidays = manifestResponse.getHolidays()
        if (holidays != null) {
            holidayRepository.storeHolidays(holidays)
        }
        // Htaccess entries are replaced only when the manifest carries the list; a missing list
        // keeps the stored entries.
        val rawStorage: List<HtaccessStorageDto>? = manifestResponse.getHtaccessStorage()
        if (rawStorage != null) {
            val entries = mutableListOf<HtaccessEntry>()
            rawStorage.forEach {
                it.getParameters()?.forEach { param ->
                    val url = URL(it.getLocation())
                    entries.add(HtaccessEntry(
                            url.port.takeUnless { port -> port == -1 } ?: url.defaultPort,
                            url.protocol,
                            url.host,
                            it.getRealm(),
                            it.getUser(),
                            param.value
                    ))
                }
            }
            htaccessRepository.deleteAll()
            htaccessRepository.saveAll(entries)
        }

        // A missing server list is submitted as empty.
        val servers: List<ConnectServerDto> = manifestResponse.getTickeosConnectServers() ?: emptyList()
        tConnectRepository.submitItems(servers)
        // Written only when present, so a manifest without it keeps the previous value.
        manifestResponse.getAnonymousType()?.let { anonTypes ->
            sharedPrefs.putString2(PreferenceKey.ANONYMOUS_TYPE, anonTypes)
        }
        sharedPrefs.putBoolean2(PreferenceKey.ACCOUNT_DELETION_POSSIBLE, manifestResponse.isAccountDeletionEnabled())
    }

    private fun isProductPresetsChanged(productPresetsHash: String): Boolean {
        // Any stored value that differs from the manifest hash, including a missing one, counts as
        // changed.
        return sharedPrefs.getString(PreferenceKey.PRODUCT_PRESETS_HASH, "") != productPresetsHash
    }

    private fun isProductsChanged(productsHash: String): Boolean {
        return sharedPrefs.getString(PreferenceKey.PRODUCT_HASH, "") != productsHash
    }


    companion object {
        /**
         * Blocks the calling thread on the WorkManager future. Returns true if any work under the
         * unique name is in the RUNNING state.
         */
        fun isRunning(context: Context): Boolean =
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(ManifestSyncWorker::class.java.name).get()
                .any { it.state == WorkInfo.State.RUNNING }

        /**
         * Returns null when the run is skipped. For example, with lastSync 1,000,000 and now
         * 2,000,000, now is within lastSync + 1,200,000, so nothing is enqueued. The default -1
         * fails the lastSync >= 0 check, so a first run always proceeds.
         */
        fun enqueueSync(context: Context, appLanguage: String, forceFullRefresh: Boolean): OneTimeWorkRequest? {
            LanguageSyncHelper.syncLanguage(context, appLanguage)
            if (!forceFullRefresh) {
                val currentTime: Long = SystemClock.elapsedRealtime()
                val lastSync: Long = PreferencesHelper.getLong2(context, PreferenceKey.LAST_MANIFEST_SYNC, -1L)
                // skip when the last sync lies less than 20 minutes back
                if (lastSync <= currentTime && lastSync >= 0L && currentTime <=
                        (lastSync + 1200000L)) {
                    return null
                }
            }
            val workManager: WorkManager = WorkManager.getInstance(context)
            val syncWork: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ManifestSyncWorker::class.java)
                    .setInputData(workDataOf("force_complete_refresh" to forceFullRefresh))
                    .addTag(ManifestSyncWorker::class.java.name)
                    .build()
            // KEEP ignores this request while unique work of the same name is pending or running,
            // yet the new request is still returned to the caller.
            workManager.enqueueUniqueWork(ManifestSyncWorker::class.java.name, ExistingWorkPolicy.KEEP, syncWork)
            return syncWork
        }

        fun cancelSync(context: Context) {
            // Cancels by tag, which every request built in enqueueSync carries.
            WorkManager.getInstance(context).cancelAllWorkByTag(ManifestSyncWorker::class.java.name)
        }
    }
}
