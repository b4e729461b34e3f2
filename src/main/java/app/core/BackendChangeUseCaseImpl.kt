/*
 * Switches the app to another backend configuration and wipes whatever belonged to the previous
 * one. Any mobile shop session with credentials is logged out first. Cleanup runs only when the
 * identifiers differ: it cancels scheduled work, removes stored preferences, clears repositories
 * and drops cached singletons. After that, every call stores the new identifier as active and
 * reconfigures the network service. The result reports whether the identifier changed.
 */
package app.core

import android.content.Context
import androidx.work.WorkManager
import de.rendavia.mticket.FeatureChecker
import de.rendavia.mticket.services.resources.ResourceWorker
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker
import kotlinx.coroutines.cancel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BackendChangeUseCaseImpl(
    private val context: Context,
    private val productRepository: ProductRepository,
    private val ticketRepository: MessageRepositoryImpl,
    private val userRepository: FavoriteRepository,
    private val syncScheduler: WorkManager,
    private val cacheCleaner: TicketMetaRepositoryImpl,
    private val sessionStore: SessionDataSource,
    private val pushRegistry: ResourceRepository,
    private val networkComponent: NetworkClientHolder,
    private val mobileShopSession: MobileShopSession,
    private val cartContextStorage: CartContextStorage,
) {

    /**
     * Suspends until logout finishes. A null oldBackend counts as a change unless
     * newBackend.identifier is itself null, because the safe call then yields null.
     */
    suspend fun changeBackend(
        oldBackend: BackendConfig?,
        newBackend: BackendConfig
    ): BackendChangeResult {
        var hasBackendChanged = false

        if (mobileShopSession.hasCredentials) {
            // Both callbacks resume with Unit, so a failed logout does not stop the switch. The
            // function just waits for either answer before comparing backends.
            suspendCoroutine<Unit> { continuation ->
                mobileShopSession.logout(false, object : ResultCallback6 {
                    override fun onFailure(error: Throwable) = continuation.resume(Unit)

                    override fun onSuccess() = continuation.resume(Unit)
                })
            }
        }
        if (oldBackend?.identifier != newBackend.identifier) {
            hasBackendChanged = true

            // get rid of in progress work
            PreferencesHelper.remove(context, PreferenceKey.SELECTED_PRODUCT_CATEGORY_ID)
            ManifestSyncWorker.cancelSync(context)
            TicketSyncWorker.cancelSync(context)
            TicketDownloadWorker.cancelWork(context)
            // Only ResourceWorker work enqueued under a tag equal to its class name is cancelled
            // here.
            syncScheduler.cancelAllWorkByTag(ResourceWorker::class.java.name)

            // clear backend data
            PreferencesHelper.remove(context, PreferenceKey.LAST_MANIFEST_SYNC)
            PreferencesHelper.remove(context, PreferenceKey.PRODUCT_HASH)
            PreferencesHelper.remove(context, PreferenceKey.PRODUCT_PRESETS_HASH)
            PreferencesHelper.remove(context, PreferenceKey.CATEGORIES_TREE)
            PreferencesHelper.remove(
                context,
                PreferenceKey.HAS_USER_CLICKED_ANONYMOUS_PURCHASE_AT_LEAST_ONCE
            )

            // The ticket repository and product data are cleared only after all sync workers have
            // been cancelled above.
            ticketRepository.clear()

            PreferencesHelper.remove(context, PreferenceKey.MESSAGES_HASH)
            cartContextStorage.sharedPrefs.remove2(PreferenceKey.CART_CONTEXT)
            productRepository.clearProducts()

            // Calls loadTickets on cacheCleaner as part of the reset, between clearing products
            // and clearing the user repository.
            cacheCleaner.loadTickets()
            userRepository.clear()
            pushRegistry.refresh()
            sessionStore.clear()

            // drop the cached instances that belong to the previous backend
            BackendSingletons.instance = null
            TariffDataCache.instance = null
            ProductDataCache.instance = null
            CategoryDataCache.instance = null
            LayoutDataCache.instance = null

            // The XiXo scope is torn down only when environment or tenant differs. With a null
            // oldBackend both sides compare against null, so any non-null new value triggers it.
            // The accessor is set to null even when no scope existed.
            if (oldBackend?.xixoEnvironment != newBackend.xixoEnvironment || oldBackend?.xixoTenant != newBackend.xixoTenant) {
                val scope = XiXoAccessor.scope
                if (scope != null) {
                    scope.cancel(null)
                }
                XiXoAccessor.scope = null
            }

            FeatureChecker.clearCache()
        }

        // This runs whether or not the backend changed, so selecting the same backend again still
        // rewrites the preference and reconfigures the network.
        PreferencesHelper.putString(
            context,
            PreferenceKey.ACTIVE_BACKEND,
            newBackend.identifier
        )
        BackendRegistry.selectActiveBackend(context)

        // Configure network service with new backend
        val networkConfig = NetworkConfig(
            apiHostName = newBackend.host,
            apiPortNumber = newBackend.port?.portNumber ?: 443,
            userAgent = newBackend.createUserAgentInfo(context),
            mobileDeviceId = DeviceIdUtil.getHashedDeviceId(context),
            mobileShopApiKey = newBackend.applicationKey ?: ""
        )
        // The port falls back to 443 when newBackend.port or its portNumber is null, and the API
        // key falls back to an empty string. For example, a backend with no port configured is
        // reached on 443.
        networkComponent.networkService.configure(networkConfig)

        // SUCCESS means the cleanup block ran. NOTHING means only the preference and network steps
        // ran.
        return if (hasBackendChanged) {
            BackendChangeResult.SUCCESS
        } else {
            BackendChangeResult.NOTHING
        }
    }

    sealed class BackendChangeResult {
        data object NOTHING : BackendChangeResult()

        data object SUCCESS : BackendChangeResult()
    }
}
