/*
 * Hosts a web view for logging in to a TConnect server chosen by the view model, and turns the
 * URLs the page reaches into results. onViewCreated loads the selected server's authUri once,
 * using a client from createWebViewClient that maps normalized done, registration and
 * personal-data URIs to handlers. While the fragment is resumed, onCreate collects view model
 * events: an authorize event delivers RESULT_OK with its intent and navigates back, and a
 * personal-data event swaps the client and loads the personal-data page. Error events show
 * dialogs, and the loading flag shows or dismisses a progress dialog. Injection in onAttach must
 * happen before any viewModel access, because the factory it uses is lateinit.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class TConnectBrowserFragment : WebViewFragment2 {

    companion object {
        /**
         * The keys are prefixed with the fully qualified class name, which keeps them apart from
         * keys that other classes put in the same bundles.
         */
        @JvmField
        val SERVER_ID_KEY = TConnectBrowserFragment::class.java.name + ".SERVER_ID"
        @JvmField
        val REQUEST_CODE_KEY = TConnectBrowserFragment::class.java.name + ".REQUEST_CODE"

        @JvmField
        val ERROR_KEY = TConnectBrowserFragment::class.java.name + ".ERROR"
        @JvmField
        val ERROR_MESSAGE_KEY = TConnectBrowserFragment::class.java.name + ".ERROR_MESSAGE"
    }

    /**
     * This is set by the injection in onAttach, so reading viewModel before that throws.
     */
    @Inject
    lateinit var viewModelFactoryProvider: MobileShopViewModelSavedStateHandleFactory.Factory

    /**
     * The view model is created lazily on first access, and the fragment's arguments are handed to
     * the factory.
     */
    val viewModel by viewModels<TConnectBrowserViewModel> {
        viewModelFactoryProvider.create(this, arguments)
    }

    constructor() : super()

    /**
     * Records the server id under SERVER_ID_KEY in the bundle returned by ensureArguments.
     */
    constructor(serverId: String) : super() {
        ensureArguments().putString(SERVER_ID_KEY, serverId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.get(context).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collect the view model's events while resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.authorizeEvents.collect {
                        // Clearing content after reading it marks the event as consumed. If
                        // repeatOnLifecycle restarts collection on a later resume and the same
                        // wrapper is emitted again, it is skipped.
                        if (it.hasContent()) {
                            val content = it.content
                            it.content = null
                            val event = content as TConnectBrowserViewModel.TConnectAuthorizeEvent
                            deliverResult(Activity.RESULT_OK, event.intent)
                            navigateBack()
                        }
                    }
                }

                launch {
                    viewModel.personalDataMissingEvents.collect {
                        if (it.hasContent()) {
                            val content = it.content
                            it.content = null
                            val event = content as TConnectBrowserViewModel.PersonalDataMissingEvent
                            // Without a personalDataUri the event is still consumed, but nothing
                            // is loaded.
                            if (event.server.personalDataUri != null) {
                                // The new client registers the personal-data done and cancel URIs
                                // in place of the login ones, as set up in createWebViewClient.
                                webView.webViewClient = createWebViewClient(event.server, event)
                                webView.loadUrl(event.server.personalDataUri, HashMap())
                            }
                        }
                    }
                }

                launch {
                    viewModel.errorEvents.collect {
                        if (it.hasContent()) {
                            val content = it.content
                            it.content = null
                            val error = content as TConnectBrowserViewModel.ViewEvent
                            val dialog = when (error) {
                                is TConnectBrowserViewModel.ViewEvent.ThrowableEvent -> {
                                    ErrorDialogFactory.createThrowableDialog(requireContext(), error.throwable)
                                }

                                is TConnectBrowserViewModel.ViewEvent.MessageEvent -> {
                                    ErrorDialogFactory.createMessageDialog(requireContext(), error.message.getDisplayText(requireContext()))
                                }
                            }
                            dialog.setOnDismissListener(ErrorDialogDismissHandler(this@TConnectBrowserFragment))
                            dialog.show()
                        }
                    }
                }

                launch {
                    // Holds the dialog currently shown, so that a later loading state or
                    // cancellation can dismiss it. It is local to this launch, so each resume
                    // starts with no dialog.
                    var progress: AlertDialog? = null

                    // Cancel possibly running dialog when parent coroutine is cancelled
                    coroutineContext.job.invokeOnCompletion {
                        progress?.dismiss()
                    }

                    viewModel.isLoading.collect { isLoading ->
                        if (isLoading) {
                            // Dismissing first keeps at most one progress dialog on screen when
                            // true is emitted twice in a row.
                            progress?.dismiss()
                            val dialog = TransferDialogs.createProgressDialog(
                                requireContext(),
                                getString(R.string.eos_ms_dialog_progress_wait_title)
                            ).create()
                            progress = dialog
                            dialog.show()
                        } else {
                            progress?.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true stops the default back handling, and onUpBack decides how far to navigate.
     */
    override fun interceptBack(): Boolean {
        onUpBack()
        return true // consume
    }

    override fun getHeadline() = getString(R.string.eos_ms_headline_login)

    /**
     * No client is returned here. A TConnectWebViewClient is assigned explicitly before each URL
     * is loaded.
     */
    override fun createWebViewClient(): HtaccessWebViewClient? {
        return null
    }

    fun createWebViewClient(
        server: TConnectServer,
        personalDataEvent: TConnectBrowserViewModel.PersonalDataMissingEvent?
    ): TConnectWebViewClient {
        // Maps raw URIs to the handler to run when the page reaches them. In personal-data mode
        // only non-empty done and cancel URIs are registered; otherwise doneUri is always
        // registered and registrationDoneUri only when it is non-empty.
        val uriSettingsMap: MutableMap<String, ExternalLinkHandler> = LinkedHashMap()
        if (personalDataEvent != null) {
            if (server.personalDataDoneUri.isNullOrEmpty().not()) {
                uriSettingsMap[server.personalDataDoneUri!!] = DataMissingHandler(this, personalDataEvent)
            }
            if (server.personalDataCancelUri.isNullOrEmpty().not()) {
                uriSettingsMap[server.personalDataCancelUri!!] = CancelDialogUriHandler(this)
            }
        } else {
            uriSettingsMap[server.doneUri] = LoginDoneUriHandler(this)

            if (server.registrationDoneUri.isNullOrEmpty().not()) {
                uriSettingsMap[server.registrationDoneUri!!] = RegistrationDoneUriHandler(this)
            }
        }

        val context = requireContext()
        val handlers = uriSettingsMap.toMap()
        val client = TConnectWebViewClient(context) { navigateBack() }
        // Keys are normalized with UriHelper.normalizeUri. If two raw URIs normalize to the same
        // form, the entry inserted later replaces the earlier one.
        client.uriHandlers = handlers.map { (key, value) -> UriHelper.normalizeUri(key) to value }.toMap()
        client.listener = this
        client.loadingListener = this
        return client
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loaded flag lives per view, so only the first selected server emitted after the view
        // is created gets loaded. Restarts of the STARTED collection reuse the flag and do not
        // reload the page.
        var loaded = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selectedServer.collect {
                        if (!loaded) {
                            loaded = true
                            webView.webViewClient = createWebViewClient(it, null)
                            webView.loadUrl(it.authUri, HashMap())
                        }
                    }
                }
            }
        }
    }

    /**
     * Always navigates back once. A second navigateBack follows only when the current backend has
     * neither native login nor guest checkout and the servers flow value is true.
     */
    override fun onUpBack() {
        navigateBack()
        // call navigate to start only if there are not TConnect credentials available and there
        // are any servers configured anymore
        if (!BackendRegistry.getCurrentBackend().hasNativeLogin() &&
            BackendRegistry.getCurrentBackend().hasGuestCheckout().not() &&
            viewModel.servers.flow.value
        ) {
            navigateBack()
        }
    }

    /**
     * Reports that no authenticated user is needed before showing this screen.
     */
    override fun requiresAuthentication(): Boolean {
        return false
    }

}
