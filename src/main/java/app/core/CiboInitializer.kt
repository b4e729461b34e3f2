/*
 * Sets up the SDK once per initializer. It stores preferences and helpers in a shared CiboState
 * and picks a backend configuration. It then builds the dependency graph, injects it into that
 * state, creates the SDK component and publishes it through SdkHolder. Last, it notifies startup
 * listeners and registers component providers. CiboFactory and the companion's replaceable factory
 * decide which initializer getInstance returns.
 */
package app.core

import android.content.Context
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.io.File
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicBoolean

class CiboInitializer {
    val state: CiboState = CiboState()
    /**
     * Flips to true on the first init call and never back, so every later call returns at once.
     */
    val initialized = AtomicBoolean(false)

    val publicInterface: UiBridge
        get() = state.publicInterface

    /**
     * Initialize CIBO SDK
     *
     * @param context Any context - we extract the ApplicationContext
     */
    fun init(context: Context) {
        // compareAndSet lets one caller through even when several threads call init at the same
        // time; the flag is set before any setup work runs.
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        val applicationContext = context.applicationContext

        val state = this.state
        val appContext = applicationContext.applicationContext
        val preferences =
            appContext.getSharedPreferences(CiboState::class.java.name, Context.MODE_PRIVATE)
        state.preferences = preferences
        state.customTenantHelper = CustomTenantHelper(applicationContext)
        // The event handler is replaced only when a controller is present; otherwise state keeps
        // whatever handler it already has.
        state.controller?.let { state.eventHandler = Event2(it) }

        // A backend config stored in state wins and is turned into a custom config carrying its
        // tenant, credentials and URLs. Without one, the enabled environment keyed staging is
        // used, and first throws if no entry has that key.
        var backendConfig: BackendConfig2 =
            state.backendConfig?.let {
                val environment = it.environment
                BackendConfig2("custom", "eos-1.0", it.tenant, environment.baseUrl, environment.credentials.username,
                    environment.credentials.password, environment.apiBaseUrl, true)
            } ?: ApiEnvironments.enabledEnvironments.first { it.key == "staging" }

        val tenantPrefs = state.customTenantHelper.preferences
        val customTenant = tenantPrefs.getString("key_custom_tenant", null)
        // A custom tenant saved in the helper's preferences replaces only the tenant and keeps
        // every other field of the chosen config.
        if (customTenant != null) {
            backendConfig = with(backendConfig) {
                BackendConfig2(key, libVersion, customTenant, baseUrl, appUsername, appPassword, apiBaseUrl, enabled)
            }
        }

        val options = SdkSettings()
        val logger = PathSets()
        val builderFactory: ActionProvider = state.componentBuilderFactory
        // The builder receives the context, policy, backend values, zone and an export directory
        // under the cache dir. It builds against state and injects into it, all before
        // state.clientId and the other state fields are read below.
        builderFactory.action
            .setContext(appContext)
            .setPolicy(state.policy)
            .setConfig(Holder2(options))
            .setSource(backendConfig.client)
            .reset()
            .setLabel(backendConfig.apiBaseUrl)
            .setRegion(logger)
            .setUserId(backendConfig.key)
            .setClock(DatabaseConfig())
            .setZone(ZoneId.of("Europe/Berlin"))
            .setStorageDir(File(appContext.cacheDir, "cibo/export"))
            .setHandler(state.eventHandler)
            .create(state)
            .inject(state)

        val sdkConfiguration = SdkConfiguration()

        val clientId: String = state.clientId

        // The client id is also written as device_id into a second preferences file; apply saves
        // it asynchronously.
        appContext.getSharedPreferences("com.siemens.justgo.sdk", Context.MODE_PRIVATE).edit()
            .putString("device_id", clientId).apply()
        sdkConfiguration.baseUrl = backendConfig.apiBaseUrl
        sdkConfiguration.singleTenant = false
        sdkConfiguration.appComponent = state.appComponent
        sdkConfiguration.mandant = state.tenantConfig.mandant
        sdkConfiguration.includeErrorExtras = true
        sdkConfiguration.shareRegistrationLanguageStringId = R.string.eos_cibo__language

        val componentProvider = ComponentProvider5.factory()
        val component = componentProvider.create(
            appContext,
            sdkConfiguration,
            state.authService,
            state.timeProvider,
            state.xiXoNotificationCustomizer
        )

        // The component is published globally before its service facade is refreshed and given a
        // silent error callback.
        SdkHolder.sdk = component
        component.serviceFacade.refresh()
        component.serviceFacade.setCallback(SilentErrorListener())

        for (listener in state.applicationCreateListeners as Set<*>) {
            // A listener that is both Releasable and ApplicationCreateListener gets only release,
            // since the first matching branch wins; listeners of any other type are skipped.
            when (listener) {
                is Releasable -> listener.release()
                is ApplicationCreateListener -> listener.onApplicationCreate()
            }
        }

        DefaultComponentGetter.register(CiboInitializer::class.java, ComponentProviderLambda.INSTANCE)
        DefaultComponentGetter.register(CiboState::class.java, ComponentProviderFunction())
        DefaultComponentGetter.register(TicketComponent::class.java, AppComponentProvider())
        DefaultComponentGetter.register(ComponentBase::class.java, ContextComponentProvider())
        DefaultComponentGetter.register(ErrorHandlerChain::class.java, ErrorHandlerProvider())
        DefaultComponentGetter.register(TicketActivityHandler::class.java, OpProviderFunction())
        DefaultComponentGetter.register(ComponentBuilder::class.java, ComponentProviderFunction2())
        DefaultComponentGetter.register(MapViewFactory::class.java, ComponentProviderFunction3())
        DefaultComponentGetter.register(TicketAction::class.java, OpProviderLambda())
        DefaultComponentGetter.register(ActionHandler7::class.java, ActionHandlerProvider())
        DefaultComponentGetter.register(OnboardingComponent::class.java, PreferenceStoreProvider())
        // Billing is resolved on each lookup by fetching the TicketComponent and casting it to
        // SessionComponent, so the lookup throws if that provider returns another type.
        DefaultComponentGetter.register(BillingDiComponent::class.java) { context ->
            (DefaultComponentGetter.getComponent(context, TicketComponent::class.java) as AppComponents.SessionComponent).billingComponentProvider.get()
        }
        // One AuthComponent is created here, and the same instance is returned for every lookup.
        val authComponent = AuthComponent(appContext)
        DefaultComponentGetter.register(AuthComponent::class.java) { authComponent }

        // Runs last, after every provider above has been registered.
        state.mainStartupRoutine.runOnce()
    }

    class CiboFactory : CiboInitializerFactory {
        /**
         * Constructs a CiboInitializer from the client's Application object.
         *
         * @param context The application object must implement HasCiboLibrary to provide the CiboInitializer
         */
        override fun create(context: Context): CiboInitializer {
            val applicationContext = context.applicationContext
            // The cast throws ClassCastException when the Application does not implement
            // HasCiboLibrary; the result is whatever its getConfig returns.
            val configSource = applicationContext as HasCiboLibrary
            return configSource.getConfig()
        }
    }

    companion object {
        /**
         * Mutable and exposed as a plain Java field, so assigning another factory changes what
         * getInstance returns.
         */
        @JvmField
        var factory: CiboInitializerFactory = CiboFactory()

        @JvmStatic
        fun getInstance(context: Context): CiboInitializer = factory.create(context)
    }
}
