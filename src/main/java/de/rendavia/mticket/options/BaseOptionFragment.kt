/*
 * Shows a list of option groups from a structure that subclasses supply, keeping only the groups
 * visible for the session's current auth type, and handles login, logout and fingerprint requests
 * coming from its items. onCreateView inflates the layout, wires the footer and adapter, and fills
 * the list. The list is rebuilt on the UI thread whenever login state changes. Login events arrive
 * through a listener registered only between onResume and onPause. Helpers let subclasses read
 * option files and prune them by licence and backend.
 */
package de.rendavia.mticket.options

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import de.rendavia.mticket.BaseFragment
import de.rendavia.mticket.CustomDialog
import de.rendavia.mticket.CustomErrorDialog
import de.rendavia.mticket.CustomInfoDialog
import de.rendavia.mticket.LogoutCallback
import de.rendavia.mticket.TickeosLibraryLoginEventListener
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.fragment.debug.DebugPagerFragment
import de.rendavia.mticket.fragment.login.LoginFragment
import de.rendavia.mticket.fragment.login.LoginType
import de.rendavia.mticket.helper.Helper
import app.core.BuildField
import de.rendavia.mticket.helper.WindowFlagManagerUtil
import de.rendavia.mticket.helper.getMetaData
import de.rendavia.mticket.internal.TickeosLibraryInternal
import de.rendavia.mticket.options.items.BaseOptionItem
import de.rendavia.mticket.options.items.LoginOptionItem
import de.rendavia.mticket.session.MobileShopSession
import eos.IdResources
import eos.LayoutIds
import eos.StringIds

/**
 * The base option fragment.
 *
 */
abstract class BaseOptionFragment : BaseFragment(), LoginOptionItem.LoginOptionItemListener,
    TickeosLibraryLoginEventListener {

    /**
     * Assigned in onCreateView; accessing it earlier throws.
     */
    private lateinit var optionsContainer: RecyclerView
    /**
     * Nullable because the layout may not contain a footer view, in which case initFooter does
     * nothing.
     */
    private var footer: TextView? = null
    /**
     * Stays null until onCreateView, so a list rebuild before that submits nothing.
     */
    private var mOptionGroupAdapter: OptionGroupAdapter? = null
    /**
     * Read again on every list rebuild, so subclasses may return an updated structure.
     */
    protected abstract val optionStructure: OptionStructure

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view: View =
            inflater.inflate(LayoutIds.eos_ms_fragment_list_information, container, false)
        // These progress views are inherited fields and are bound here so progress updates have
        // views to drive.
        mProgressbarHorizontal =
            view.findViewById(IdResources.progressbar_horizontal)
        mProgressbarText =
            view.findViewById(IdResources.progressbar_text)
        // The !! throws if the layout lacks the options container.
        optionsContainer = view.findViewById<RecyclerView>(IdResources.options_container)!!
        footer = view.findViewById(IdResources.options_footer)
        initFooter()
        mOptionGroupAdapter = OptionGroupAdapter(this)
        optionsContainer.setAdapter(mOptionGroupAdapter)
        // Runs last so that the adapter is already attached when the first list is submitted.
        createListOnUiThread()

        return view
    }

    @Override
    override fun onPause() {
        // The listener is removed before the superclass pauses, so login events are not handled
        // while the fragment is in the background.
        TickeosLibraryInternal.removeLoginEventListener(this)

        super.onPause()
    }

    @Override
    override fun onResume() {
        super.onResume()

        // Registered after the superclass resumes, which pairs it with the removal in onPause.
        TickeosLibraryInternal.addLoginEventListener(this)
    }

    /**
     * Filters the groups by visibility for the current auth type; for example, a group hidden for
     * guests is dropped while it stays for a registered user.
     */
    private fun createList() {
        val list: MutableList<OptionGroup> = ArrayList()
        val optionStructure: OptionStructure = this.optionStructure
        for (group in optionStructure.optionGroups) {
            if (group.isVisible(MobileShopSession.getAuthType(getContext()))) {
                list.add(group)
            }
        }

        mOptionGroupAdapter?.submitList(list)
    }

    /**
     * RecyclerView adapters must be updated on the main thread, and login callbacks can arrive on
     * other threads, so off-thread calls are posted to the activity.
     */
    private fun createListOnUiThread() {
        if (onMainUIThread()) {
            createList()
        } else {
            requireActivity().runOnUiThread { createList() }
        }
    }

    /**
     * Builds an HTML footer with the bold backend name and shop version on the first line, the API
     * name and its version on the second, and the commit hash on the third.
     */
    private fun initFooter() {
        if (footer == null) {
            return
        }

        val mobileshopVersionName: String? = Helper.getMobileShopVersionName(requireContext())
        val ctx: Context = requireContext()
        val commitHash: String? =
            getMetaData(ctx,
                BuildField.COMMIT_HASH)
        val apiGivenName: String = getString(StringIds.eos_ms_mobile_service_api_name)
        val activeBackend = BackendManager.getActiveBackend()
        val backendName: String? = activeBackend.displayName
        val backendMobileServiceAPIVersion = activeBackend.mobileServiceAPIVersion
        val footerText: String =
            "<b>$backendName $mobileshopVersionName<br></b>$apiGivenName: $backendMobileServiceAPIVersion<br>$commitHash"
        footer!!.setText(HtmlCompat.fromHtml(footerText, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // A long press opens the debug pager and consumes the event.
        footer!!.setOnLongClickListener {
            val debugPagerFragment = DebugPagerFragment()
            getEosFragmentManager().startFragment(debugPagerFragment, "DebugPagerFragment")
            true
        }
    }

    /**
     * Only a registered auth type is logged out; in every other case nothing happens, and no
     * progress or touch lock is started.
     */
    private fun logout(context: Context) {
        if (MobileShopSession.isCurrentAuthTypeRegistered(context)) {
            WindowFlagManagerUtil.setWindowFlagsNotTouchable(activity) //  Disable user interaction.
            updateProgressBar(
                true,
                getString(StringIds.eos_ms_dialog_progress_wait_logout)
            ) //  Start progress.

            MobileShopSession.logout(requireContext(), false, object : LogoutCallback {
                // On success only the list is rebuilt here; unlike the error path, progress and
                // touch flags are not reset, while onUserLoggedOut does reset them.
                override fun onLogoutComplete() {
                    createListOnUiThread()
                }

                // The error path undoes the touch lock and progress before showing the error, so
                // the screen becomes usable again.
                override fun onLogoutError(t: Throwable) {
                    WindowFlagManagerUtil.clearWindowFlagsNotTouchable(activity) //  Enable user interaction.
                    updateProgressBar(false, null) //  Stop progress.
                    CustomErrorDialog.build(requireContext(), t).show()
                }
            })
        }
    }

    /**
     * A backend without native login but with TICKEOS Connect goes to the connect server flow;
     * every other backend opens the login screen with the LOGIN type.
     */
    override fun loginUser() {
        val activeBackend = BackendManager.getActiveBackend()
        if (!activeBackend.hasFeatureNativeLogin() && activeBackend.hasFeatureTickeosConnect()) {
            loadTConnectServerFromDB()
        } else {
            val bundle = Bundle()
            bundle.putString("LOGIN_TYPE_BUNDLE_KEY", LoginType.LOGIN.name)
            // Fragment results are kept until a listener for the key registers, so posting before
            // the transaction still reaches a listener that is set up later.
            parentFragmentManager.setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle)
            eosFragmentManager.performFragmentTransaction(LoginFragment(), "LoginFragment")
        }
    }

    /**
     * Does nothing if the fragment has no context; the context captured here is the one later
     * passed to logout.
     */
    override fun logoutUser() {
        val context: Context? = context

        if (context != null) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(StringIds.eos_ms_tickeos_option_item_logout_dialog_title))
            builder.setMessage(getString(StringIds.eos_ms_tickeos_option_item_logout_dialog_message))
            builder.setPositiveButton(getString(StringIds.eos_ms_tickeos_option_item_logout_dialog_positive_button)) { dialog, which ->
                logout(
                    context
                )
            }
            // Cancelling only closes the dialog and leaves the session untouched.
            builder.setNegativeButton(getString(StringIds.eos_ms_tickeos_option_item_logout_dialog_negative_button)) { dialog, which -> dialog.dismiss() }

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Rebuilds the list so that groups depending on the auth type reflect the new login.
     */
    override fun onUserLoggedIn() {

        createListOnUiThread()
    }

    override fun onUserLoggedOut() {
        // Posted to the UI thread because it touches views and dialogs and may be called from
        // another thread.
        requireActivity().runOnUiThread {
            updateProgressBar(false, "")
            WindowFlagManagerUtil.clearWindowFlagsNotTouchable(activity) // Enable touch events.

            CustomDialog.setDefaultButton(
                CustomInfoDialog.build(mActivity)
                    .setTitle(StringIds.eos_ms_logout_success)
                    .setMessage(StringIds.eos_ms_logout_msg),
                StringIds.eos_ms_dialog_set
            ) { dialog, which ->
                // Do nothing.
            }.show()
        }
    }

    @Override
    override fun setupNavigation() {
        super.setupNavigation()
        // Option screens hide the navigation controller after the default navigation setup.
        navigationController.hide()
    }

    /**
     * Builds an OptionFileReader from the activity, both file names and this fragment, and returns
     * the structure it produces.
     */
    protected fun readOptionFile(
        productionFileName: String?, debugFileName: String?,
    ): OptionStructure {
        return OptionFileReader(activity, productionFileName, debugFileName, this).optionStructure

    }

    @SuppressLint("MissingPermission")
    protected fun filterOptionStructureObjects(result: OptionStructure) {
        val groups = result.optionGroups
        if (groups != null) {
            val activeBackend = BackendManager.getActiveBackend()
            val filtered: MutableList<OptionGroup?> = ArrayList<OptionGroup?>()
            for (group in groups) {
                var filteredGroup: OptionGroup? = group
                if (filteredGroup != null) {
                    val items = filteredGroup.items
                    var filteredItems = if (items == null) null else ArrayList<BaseOptionItem>()
                    if (filteredItems != null) {
                        for (item in items) {
                            val licenceOk = item.isRequiredLicenceActive(activeBackend)
                            val backendOk =
                                (item.requiredBackend == null || activeBackend.key == item.requiredBackend)
                            if (licenceOk && backendOk) {
                                filteredItems.add(item)
                            }
                        }
                    }
                    filteredGroup.items = filteredItems
                }
                if (filteredGroup != null && filteredGroup.items.isEmpty()) {
                    filteredGroup = null
                }
                if (filteredGroup != null) {
                    filtered.add(filteredGroup)
                }
            }
            result.replaceOptionGroups(filtered)
        }
    }

    /**
     * Forwards with request code 0; a null array throws because of the !!.
     */
    fun requestPermissions(permissions: Array<String?>?) {
        requestPermissions(permissions!!, 0)
    }

    /**
     * Compares the main looper's thread with the current thread.
     */
    private fun onMainUIThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    /**
     * Opens the login screen in password confirmation mode, posting the type under the same
     * request key that loginUser uses.
     */
    fun enableFingerprint() {
        val bundle = Bundle()
        bundle.putString("LOGIN_TYPE_BUNDLE_KEY", LoginType.PASSWORD_CONFIRMATION.name)
        parentFragmentManager.setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle)
        startFragment(LoginFragment(), null)
    }

    companion object {
        const val TAG = "BaseOptionFragment"

        private const val REQUEST_FINGERPRINT_PASSWORD = 24

        const val REQUEST_FIRST_SUB = 25
    }
}
