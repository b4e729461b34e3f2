package app.core

import android.content.SharedPreferences
import dagger.android.AndroidInjector
import javax.inject.Inject
import javax.inject.Provider

/**
 * What one CiboInitializer holds. The host sets the settings before init; init sets the
 * preferences, the tenant helper and the event handler; the SDK component that init builds (seeded
 * with this instance) injects the rest, which init and the host read afterwards.
 */
class CiboState {
    // Settings, set by the host before init.

    /** Signs the user in at the CIBO backend; null while the host has none. */
    var controller: CiboController? = null

    /** The environment to use instead of the built-in "staging" one. */
    var backendConfig: CiboBackendConfiguration? = null

    /** Decides how the SDK reduces its states. */
    var policy: StateReducer? = null

    /** Creates the builder of the SDK component; made with this state, not set by the host. */
    val componentBuilderFactory: ActionProvider = AppComponents.create()

    // Set by init.

    /** The preferences file named after this class. */
    lateinit var preferences: SharedPreferences

    /** Reads the tenant that overrides the backend's one. */
    lateinit var customTenantHelper: CustomTenantHelper

    /** Hands the controller's events to the SDK; null while there is no controller. */
    var eventHandler: Event2? = null

    // Injected by the SDK component.

    /** The interface the host app talks to the CIBO screens through. */
    @Inject
    lateinit var publicInterface: UiBridge

    /** The installation id the SDK sends as device id. */
    @Inject
    lateinit var clientId: String

    /** The injector factory of each class the SDK injects, keyed by its exact class. */
    @Inject
    lateinit var injectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>>

    /** The component that injected this state. */
    @Inject
    lateinit var appComponent: TicketComponent

    /** The tenant settings, with the mandant of the SDK. */
    @Inject
    lateinit var tenantConfig: TenantRepository

    /** Supplies the user's credentials to the SDK. */
    @Inject
    lateinit var authService: DataSource5

    @Inject
    lateinit var timeProvider: TimeProvider

    /** Builds the notifications of the check-in. */
    @Inject
    lateinit var xiXoNotificationCustomizer: ReleaseInfo

    /** Released once the SDK component has started. */
    @Inject
    lateinit var applicationCreateListeners: Set<Releasable>

    /** Runs the startup routines once, after all providers are registered. */
    @Inject
    lateinit var mainStartupRoutine: MainStartupRoutine
}
