/*
 * Hosts one fragment, chosen by the intent that started the activity, inside a toolbar, an
 * optional bottom navigation bar and an optional start drawer. Destination.createIntent stores an
 * entry's ordinal as the "fragmentId" extra. onCreate reads that ordinal back through
 * resolveDestination, creates that fragment with arguments built from the intent's extras and
 * query parameters, and commits it under the tag "ciboHosted". Injected factory references may
 * supply bottom navigation and drawer controllers. Without a drawer controller, a provided drawer
 * fragment can fill the drawer container instead. Back and up navigation first pop the primary
 * navigation fragment's child back stack, then the activity's back stack, and finish the activity
 * only when both are empty.
 */
package de.rendavia.cibo.hostactivity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.annotation.CheckResult
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import app.core.AccountMenuFragment
import app.core.AndroidInjectorHelper
import app.core.AddressEditFragment as AddressDataFragment
import app.core.AppInfoFragment
import app.core.BillingDetailFragment
import app.core.BillingListFragment2 as BillingOverviewFragment
import eos.CredentialsFragment
import app.core.CiboSettingsFragment
import app.core.CountrySelectionFragment
import app.core.JourneyDetailFragment
import app.core.JourneyListFragment as JourneyOverviewFragment
import app.core.JourneyOptionsFragment2
import app.core.LegalFragment
import app.core.LoginFragment2
import app.core.PasswordResetFragment
import app.core.PasswordResetSuccessFragment
import app.core.PaymentOverviewFragment
import app.core.PermissionOnboardingFragment
import app.core.RegistrationFragment
import app.core.SepaPaymentMethodAddFragment
import app.core.SepaPaymentMethodDetailFragment
import app.core.ToolbarHost

import de.rendavia.cibo.AppResources
import de.rendavia.cibo.BottomNavigationController
import de.rendavia.cibo.DrawerController
import de.rendavia.cibo.HighlightedTab
import de.rendavia.cibo.R
import de.rendavia.cibo.fragments.localbeoutstats.LocalBeoutStatsFragment
import de.rendavia.cibo.fragments.localbeoutstats.LocalBeoutStatsJourneysFragment

import eos.AccountDeletionFragment
import eos.ActionBarHost
import eos.ApplicationFocusListener
import eos.BestpriceDashboardFragment
import eos.ChooseStationFragment
import eos.DashboardFragment
import eos.HighlightedTabProvider
import eos.ImprintFragment
import eos.InjectionHost
import eos.ProfileFragment
import eos.ProfileMenuFragment

import java.util.concurrent.atomic.AtomicReference

/**
 * The fragment tagged "ciboHosted" receives onActivityReenter and onNewIntent callbacks only if it
 * implements ReentryListener or NewIntentListener respectively.
 */
open class HostActivity :
    ToolbarHost(),
    ActionBarHost,
    InjectionHost {

    /**
     * createIntent uses these keys as query parameter names, and extractArguments copies every
     * query parameter into the fragment arguments under the same name, so fragments read the
     * values back with these strings.
     */
    enum class ExtraKey(val key: String) {
        BESTPRICE_DAY("bestprice_day"),
        JOURNEY_ID("journeyId"),
        PAYMENT_METHOD_ID("payment_method_id"),
        JOURNEY_TITLE("journey_title"),
        STARTING_ACTION("starting_action"),
        STATION("station"),
        BEST_PRICE_JOURNEY("best_price_journey"),
    }

    /**
     * An entry's ordinal travels in intents as "fragmentId", so reordering or inserting entries
     * changes which fragment an already built intent opens; intentHost is a string resource ID
     * that resolves to the URI authority.
     */
    enum class Destination(
        val fragmentClass: Class<out Fragment>,
        private val intentHost: Int,
        val highlightedTab: HighlightedTab,
        private val emsActionKey: String? = null,
    ) {
        REGISTRATION(
            RegistrationFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_register,
            HighlightedTab.ACCOUNT,
        ),
        LOGIN(
            LoginFragment2::class.java,
            AppResources.StringIds.eos_cibo__intent_login,
            HighlightedTab.ACCOUNT,
        ),
        /**
         * DASHBOARD, BESTPRICE_DASHBOARD and PERMISSION share one authority, so their URIs can
         * differ only in query parameters; the "fragmentId" extra is what tells them apart.
         */
        DASHBOARD(
            DashboardFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_checkin,
            HighlightedTab.DASHBOARD,
        ),
        BESTPRICE_DASHBOARD(
            BestpriceDashboardFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_checkin,
            HighlightedTab.BESTPRICE,
        ),
        CHOOSE_STATION(
            ChooseStationFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_choose_station,
            HighlightedTab.DASHBOARD,
        ),
        ACCOUNT(
            AccountMenuFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_account,
            HighlightedTab.ACCOUNT,
        ),
        PROFILE_MENU(
            ProfileMenuFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_profile_menu,
            HighlightedTab.ACCOUNT,
        ),
        SETTINGS(
            CiboSettingsFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_settings,
            HighlightedTab.ACCOUNT,
        ),
        CREDENTIALS(
            CredentialsFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_credentials,
            HighlightedTab.ACCOUNT,
        ),
        MOBILITY_JOURNEY_OPTIONS(
            JourneyOptionsFragment2::class.java,
            AppResources.StringIds.eos_cibo__intent_mobility_journeyoptions,
            HighlightedTab.DASHBOARD,
        ),
        JOURNEY_OVERVIEW(
            JourneyOverviewFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_journey_overview,
            HighlightedTab.DASHBOARD,
        ),
        JOURNEY_DETAIL(
            JourneyDetailFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_journey_detail,
            HighlightedTab.DASHBOARD,
        ),
        BILLING_OVERVIEW(
            BillingOverviewFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_billing_overview,
            HighlightedTab.ACCOUNT,
        ),
        BILLING_DETAIL(
            BillingDetailFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_billing_detail,
            HighlightedTab.ACCOUNT,
        ),
        /**
         * This entry and LOCAL_BEOUT_STATS share one authority and are told apart only by the
         * ordinal extra.
         */
        LOCAL_BEOUT_STATS_JOURNEYS(
            LocalBeoutStatsJourneysFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_development,
            HighlightedTab.DASHBOARD,
        ),
        LOCAL_BEOUT_STATS(
            LocalBeoutStatsFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_development,
            HighlightedTab.DASHBOARD,
        ),
        LEGAL(
            LegalFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_legal,
            HighlightedTab.ACCOUNT,
        ),
        IMPRINT(
            ImprintFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_imprint,
            HighlightedTab.ACCOUNT,
        ),
        /**
         * PAYMENT_OVERVIEW, PAYMENT_DETAIL_SEPA, PASSWORD_RESET and PASSWORD_RESET_SUCCESS all use
         * the eos_cibo__intent_none authority.
         */
        PAYMENT_OVERVIEW(
            PaymentOverviewFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_none,
            HighlightedTab.ACCOUNT,
        ),
        PAYMENT_DETAIL_SEPA(
            SepaPaymentMethodDetailFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_none,
            HighlightedTab.ACCOUNT,
        ),
        PAYMENT_ADD_SEPA(
            SepaPaymentMethodAddFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_sepa,
            HighlightedTab.ACCOUNT,
        ),
        PROFILE(
            ProfileFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_profile,
            HighlightedTab.ACCOUNT,
        ),
        ADDRESS_DATA(
            AddressDataFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_address_data,
            HighlightedTab.ACCOUNT,
        ),
        COUNTRY_SELECTION(
            CountrySelectionFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_country_selection,
            HighlightedTab.ACCOUNT,
        ),
        PASSWORD_RESET(
            PasswordResetFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_none,
            HighlightedTab.ACCOUNT,
        ),
        PASSWORD_RESET_SUCCESS(
            PasswordResetSuccessFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_none,
            HighlightedTab.ACCOUNT,
        ),
        APP_INFO(
            AppInfoFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_app_info,
            HighlightedTab.ACCOUNT,
        ),
        ACCOUNT_DELETION(
            AccountDeletionFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_account_deletion,
            HighlightedTab.ACCOUNT,
        ),
        PERMISSION(
            PermissionOnboardingFragment::class.java,
            AppResources.StringIds.eos_cibo__intent_checkin,
            HighlightedTab.DASHBOARD,
        ),
        ;

        @CheckResult
        fun createIntent(context: Context, vararg params: Pair<out ExtraKey, String?>): Intent {
            val builder = Uri.Builder()
            builder.scheme(context.getString(AppResources.StringIds.eos_cibo__schema))
            builder.authority(context.getString(intentHost))
            for (param in params) {
                if (param.second != null) {
                    builder.appendQueryParameter(param.first.key, param.second)
                }
            }
            val uri = builder.build()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Restricts the intent so it resolves only to activities in this app's own package.
            intent.setPackage(context.packageName)
            // resolveDestination reads only this ordinal; it never parses the URI authority to
            // choose the fragment.
            intent.putExtra("fragmentId", ordinal)
            return intent
        }
    }

    /**
     * The injected fields are lateinit, so AndroidInjectorHelper.inject must run before onCreate
     * or onResume reads them. An empty reference leaves the matching feature out.
     */
    lateinit var drawerFragmentProviderReference: AtomicReference<Function0<Fragment?>>

    lateinit var drawerViewControllerFactoryReference: AtomicReference<Function3<Context, LifecycleOwner, HighlightedTabProvider, DrawerController>>

    lateinit var bottomNavigationViewControllerFactoryReference: AtomicReference<Function2<Context, LifecycleOwner, BottomNavigationController>>

    lateinit var applicationFocusListeners: Set<ApplicationFocusListener>

    private var drawerController: DrawerController? = null
    private var bottomNavigationController: BottomNavigationController? = null
    /**
     * While this is true, onOptionsItemSelected skips the drawer toggle and sends the home item to
     * navigateBack.
     */
    private var homeAsUpEnabled = false
    /**
     * Stays null until setUpDrawerToggle runs, which happens only when a drawer view or drawer
     * fragment exists.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    private val fragmentManager = supportFragmentManager

    /**
     * Applied in onCreate before super.onCreate and setContentView, so the host layout is inflated
     * with this theme.
     */
    private val themeResId = AppResources.Themes.EosCibo_Default_Theme

    // The views of eos_cibo__activity_host, looked up on each use.
    private val drawerLayout get() = findViewById<DrawerLayout>(R.id.drawerLayout)!!
    /**
     * The !! turns a missing view into a NullPointerException, so these getters work only after
     * setContentView. drawerContainer also fails once onCreate has removed it in favour of a
     * controller's drawer view.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val mainContainer get() = findViewById<LinearLayout>(R.id.mainContainer)!!
    private val bottomNavigationContainer get() = findViewById<FrameLayout>(R.id.bottomNavigationContainer)!!
    private val drawerContainer get() = findViewById<FrameLayout>(R.id.drawerContainer)!!

    /**
     * Evaluated on each call from the activity's current intent, so the drawer controller always
     * gets the tab of the hosted destination, not a value captured at creation.
     */
    private val highlightedTabProvider = object : HighlightedTabProvider {
        override fun currentTab(): HighlightedTab {
            return resolveDestination().highlightedTab
        }
    }

    /**
     * Starts from the intent extras, including "fragmentId", and then adds each query parameter as
     * a String, which wins on a name clash; for example, extras {fragmentId=12} and ?journeyId=42
     * give {fragmentId=12, journeyId="42"}.
     */
    private fun extractArguments(intent: Intent): Bundle {
        val arguments = intent.extras ?: Bundle()
        val uri = intent.data
        if (uri != null) {
            for (parameterName in uri.queryParameterNames.orEmpty()) {
                arguments.putString(parameterName, uri.getQueryParameter(parameterName))
            }
        }
        return arguments
    }

    /**
     * A missing extra falls back to DASHBOARD's ordinal, and an out-of-range value such as 99 or
     * -1 makes getOrNull return null, which also yields DASHBOARD.
     */
    private fun resolveDestination(): Destination {
        // set default destination
        return Destination.values().getOrNull(
            intent.getIntExtra(
                "fragmentId",
                Destination.DASHBOARD.ordinal
            )
        ) ?: Destination.DASHBOARD
    }

    /**
     * The hosted fragment is set as primary navigation fragment in onCreate, so its nested back
     * stack is popped before the activity's own; with two child entries, one call pops one child
     * entry and leaves the activity stack untouched.
     */
    private fun navigateBack() {
        val childFragmentManager = fragmentManager.primaryNavigationFragment?.childFragmentManager
        // The elvis binds tighter than the comparison, so a missing primary navigation fragment
        // counts as zero entries.
        if (childFragmentManager?.backStackEntryCount ?: 0 > 0) {
            childFragmentManager?.popBackStack()
        } else if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            supportFinishAfterTransition()
        }
    }

    private fun setUpDrawerToggle() {
        // The toggle calls the navigation click listener only while its drawer indicator is
        // disabled, which setHomeAsUpEnabled arranges, so the up arrow then runs navigateBack.
        drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            0,
            0,
        ).apply {
            // the toolbar's up button navigates back
            setToolbarNavigationClickListener { navigateBack() }
            // Registering the toggle as drawer listener keeps its icon in step with opening and
            // closing; syncState then matches the icon to the drawer's current state.
            drawerLayout.addDrawerListener(this)
            syncState()
        }
    }

    override fun setHomeAsUpIndicator(drawable: Drawable?) {
        supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    /**
     * The drawer indicator is switched off for either value, and homeAsUpEnabled decides whether
     * onOptionsItemSelected lets the toggle handle the home item.
     */
    override fun setHomeAsUpEnabled(enabled: Boolean) {
        homeAsUpEnabled = enabled
        drawerToggle?.isDrawerIndicatorEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    /**
     * Forwards the result of returning from a transition-started activity to the hosted fragment,
     * found by its tag.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        (fragmentManager.findFragmentByTag(
            "ciboHosted"
        ) as? ReentryListener)?.onReenter(resultCode, data)
    }

    /**
     * With the start drawer open, back only closes it; otherwise super hands the press to the
     * OnBackPressedDispatcher.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the lateinit references are read further down in this
        // method.
        AndroidInjectorHelper.inject(this, this)
        setTheme(themeResId)
        // This callback is enabled from the start. When it handles back it sets RESULT_FIRST_USER
        // and finishes; callbacks added to the dispatcher later are asked before it.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_FIRST_USER)
                finish()
            }
        })
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.eos_cibo__activity_host)
        // Must follow setContentView, since the toolbar getter needs the inflated layout, and must
        // precede any supportActionBar use.
        setSupportActionBar(toolbar)

        // With no factory in the reference, the controller stays null and the bottom navigation
        // container stays empty.
        bottomNavigationController = bottomNavigationViewControllerFactoryReference.get()
            ?.invoke(this, this)

        val bottomNavigationView =
            bottomNavigationController?.createBottomNavigationView(layoutInflater, mainContainer)
        if (bottomNavigationView != null) {
            bottomNavigationContainer.addView(bottomNavigationView)
        }

        // Receives highlightedTabProvider so the drawer can ask for the current tab whenever it
        // needs it.
        drawerController = drawerViewControllerFactoryReference.get()
            ?.invoke(this, this, highlightedTabProvider)

        val drawerView = drawerController?.createDrawerView(layoutInflater, drawerLayout)
        if (drawerView != null) {
            // Keeps the view's own width or WRAP_CONTENT, forces full height and sets START
            // gravity; DrawerLayout needs that gravity to treat the child as the drawer that
            // onBackPressed checks with GravityCompat.START.
            drawerView.layoutParams =
                DrawerLayout.LayoutParams(
                    (drawerView.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    GravityCompat.START,
                )
            drawerView.fitsSystemWindows = true
            // The placeholder container is removed so only the controller's view acts as drawer;
            // from then on the drawerContainer getter must not be read.
            drawerLayout.removeView(drawerContainer)
            drawerLayout.addView(drawerView)

            // Runs on every creation, recreation included, because the controller and its view are
            // built anew each time.
            setUpDrawerToggle()
        }

        // On recreation the FragmentManager restores the hosted fragment itself, so creating one
        // here too would add a duplicate.
        if (savedInstanceState == null) {
            // Create initial Fragment
            val fragment =
                (resolveDestination()
                    .fragmentClass.newInstance()).apply {
                    arguments = extractArguments(intent)
                }

            fragmentManager.beginTransaction().apply {
                // Making it primary navigation fragment is what lets navigateBack reach its child
                // back stack.
                setPrimaryNavigationFragment(fragment)
                // No addToBackStack, so this fragment is the base entry; once every back stack is
                // empty, navigateBack finishes the activity.
                replace(AppResources.ViewIds.fragmentContainer, fragment, "ciboHosted")
                commit()
            }
        }

        // When there is no drawer controller, the drawer stays locked closed unless a drawer
        // fragment is provided. On recreation only the toggle is set up again for a restored
        // drawer fragment.
        if (drawerController == null && savedInstanceState == null) {
            // If the provider reference is empty or its function returns null, the drawer stays
            // locked closed and no toggle is created.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerFragmentProviderReference.get()?.invoke()?.let {
                supportFragmentManager
                    .beginTransaction()
                    .add(AppResources.ViewIds.drawerContainer, it)
                    .commit()
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                setUpDrawerToggle()
            }
        } else if (drawerController == null &&
            fragmentManager.findFragmentById(AppResources.ViewIds.drawerContainer) != null
        ) {
            setUpDrawerToggle()
        }
    }

    /**
     * The hosted fragment is kept and only receives the new arguments. getIntent is not replaced
     * here, so resolveDestination and the highlighted tab still follow the original intent even if
     * the new "fragmentId" differs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        (fragmentManager.findFragmentByTag(
            "ciboHosted"
        ) as? NewIntentListener)?.onNewArguments(extractArguments(intent))
    }

    /**
     * While home-as-up is off, a toggle gets the first chance at the item and opens or closes the
     * drawer. Otherwise, or without a toggle, the home item runs navigateBack.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!homeAsUpEnabled) {
            if (drawerToggle?.onOptionsItemSelected(item) == true) {
                return true
            }
        }
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Listeners are notified on every resume, including on return from another activity. The
        // injectors hand over the session's data cleaner and check-in facade, which are no listeners.
        applicationFocusListeners.filterIsInstance<ApplicationFocusListener>().forEach {
            it.onApplicationFocus()
        }

        // The tab is highlighted again on every resume from the destination of the current intent.
        resolveDestination()
            .also {
                bottomNavigationController?.highlightTab(it.highlightedTab)
            }
    }

    companion object
}
