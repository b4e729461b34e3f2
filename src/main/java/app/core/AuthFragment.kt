/*
 * Hosts an authentication flow driven by the view model's authHandler. Dependencies are injected
 * in onAttach before the lazily created view model is first read. While the fragment is resumed,
 * each start URI is opened in a browser and the redirect result is passed back to the view model.
 * Errors from the handler's result go through handleErrorFlow, where a retry action repeats login
 * confirmation and any other choice cancels. When finished emits true, the fragment finishes with
 * result 0.
 */
package app.core

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.common.browser.BrowserRedirectContract
import de.rendavia.mobility.core.ui.handleErrorFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class AuthFragment : Fragment(R.layout.eos_auth__fragment_loading_placeholder) {

    /**
     * Must be set by inject in onAttach before viewModel is first read, because the lazy factory
     * lambda dereferences it.
     */
    lateinit var vmFactoryFactory: AuthViewModelFactory.Factory

    private val viewModel: AuthViewModel by viewModels {
        vmFactoryFactory.create(this, arguments)
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. The returned URI is processed on viewModelScope, so that work is not
     * tied to the fragment's lifecycle.
     */
    private val browserLauncher = registerForActivityResult(BrowserRedirectContract.INSTANCE) { uri ->
        viewModel.run {
            viewModelScope.launch {
                handleBrowserResult(uri)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmFactoryFactory is ready for any later access.
        DefaultComponentGetter
            .getComponent(context, AuthComponent::class.java)
            .inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is non-null after recreation, so a restored fragment does not start the
        // handler a second time.
        if (savedInstanceState == null) {
            viewModel.authHandler.start()
        }

        handleErrorFlow(
            viewModel.authHandler.getResult(),
            handler = { bundle ->
                when (bundle.getSerializable("de.rendavia.mobility.core.ui.RECOVER_ACTION") as RecoverAction?) {
                    RecoverAction.RETRY -> {
                        viewModel.run {
                            viewModelScope.launch {
                                retryLoginConfirm()
                            }
                        }
                    }

                    else -> {
                        viewModel.authHandler.cancel()
                    }
                }
            }
        )

        lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts on each resume, so
            // the browser is never launched from a paused fragment.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.authHandler.getStartUri()
                        .collect { event ->
                            // Each redirect is consumed only once
                            if (event.hasContent()) {
                                val uri = event.content
                                // Clearing content before launching means a re-collection after
                                // the next resume sees hasContent false and skips this event.
                                event.content = null
                                browserLauncher.launch(uri)
                                viewModel.authHandler.resume()
                            }
                        }
                }

                launch {
                    viewModel.finished
                        .filter { return@filter it }
                        .collect { ActivityResultKt.finishWithResult(0, this@AuthFragment) }
                }
            }
        }
    }
}
