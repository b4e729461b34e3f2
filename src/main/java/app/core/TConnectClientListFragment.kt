/*
 * Fragment that lists form blocks from a PaymentRequestViewModel, with an empty view and a loading
 * spinner. Dependencies are injected in onAttach, before the lazy viewModel delegate can be read.
 * While the fragment is at least STARTED, three collectors render the blocks, show errors and
 * toggle the spinner. A message rebuilds a TConnectClient from the current form fields and asks
 * the view model to revoke access.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class TConnectClientListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory
    /**
     * The delegate builds the view model lazily with the injected factory, so it must not be read
     * before onAttach.
     */
    private val viewModel: PaymentRequestViewModel by viewModels { viewModelFactoryProvider }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.get(context).inject(this)
    }

    // Layout
    private var listDelegate: FormLayoutDelegate? = null
    /**
     * These views are assigned in onCreateView; the collectors touch them only while STARTED,
     * which comes after the view exists.
     */
    private lateinit var mBlockContainer: ViewGroup
    private lateinit var mEmptyView: LinearLayout
    private lateinit var mSpinner: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.eos_ms_tickeos_fragment_tconnectlist, container, false)
        mBlockContainer = root.findViewById(R.id.blocks)
        mEmptyView = root.findViewById(eos.uptrade.ui_components.R.id.empty)
        mSpinner = root.findViewById(R.id.spinner_loading)
        return root
    }

    override fun onStart() {
        super.onStart()

        // The session is reset and retitled on every start.
        eosSession.reset()
        eosSession.setTitle(R.string.eos_ms_tickeos_headline_tconnect_permissions)
    }

    override fun requiresAuthentication(): Boolean = true

    override fun onMessage(data: FormFieldController) {
        if ("tconnect_revoke" == "tconnect_revoke") {
            listDelegate?.let {
                val originalObject = TConnectClient()
                // Copies all field values, not only the required ones and without an ID prefix,
                // into a fresh object.
                it.saveFields(originalObject, saveOnlyRequiredFields = false, prefixId = false)
                with(viewModel) {
                    // Runs in the view model's scope, so the call is not tied to the fragment's
                    // lifecycle.
                    viewModelScope.launch { revokeTConnectAccess(originalObject) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The collectors start each time the fragment reaches STARTED and are cancelled when
            // it drops below it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.paymentMethodState
                        .collect { blocks ->
                            if (blocks.isEmpty()) {
                                mEmptyView.visibility = View.VISIBLE
                                mBlockContainer.visibility = View.GONE
                            } else {
                                mEmptyView.visibility = View.GONE
                                mBlockContainer.visibility = View.VISIBLE
                            }
                            // Old views are removed so that a new emission replaces the form
                            // instead of appending to it. For example, an empty list shows the
                            // empty view, renders nothing and leaves a delegate with no fields.
                            mBlockContainer.removeAllViews()
                            val blockRenderer = BlockRenderer(this@TConnectClientListFragment, mBlockContainer, false)
                            blockRenderer.render(blocks)
                            // The delegate is rebuilt from the new renderer's fields, so onMessage
                            // always saves the form as it is currently shown.
                            listDelegate =
                                FormLayoutDelegate(requireContext(), blockRenderer.fields)
                        }
                }
                launch {
                    viewModel.errorStateFlow.collect {
                        // The error is consumed so it is shown only once
                        if (it.hasContent()) {
                            val error = it.content
                            // Clearing the content before showing the dialog makes hasContent
                            // false if the same holder is delivered again after a restart.
                            it.content = null
                            createThrowableDialog(requireActivity(), error as Throwable).show()
                        }
                    }
                }
                launch {
                    viewModel.isLoadingState.collect {
                        // The spinner is visible only while loading is true.
                        mSpinner.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
