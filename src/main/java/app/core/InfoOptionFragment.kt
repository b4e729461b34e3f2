/*
 * Shows an information screen: option groups read from JSON raw resources, plus a footer with
 * build and backend details. While the view is resumed, each session emission reloads the default
 * options, puts any backend-specific groups first, keeps only the items the current backend and
 * auth type allow, and submits the result to the adapter. A long press on the footer or a call to
 * logout() clears the session through the view model. A second collector turns the resulting
 * session result into a success or error dialog.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.launch

class InfoOptionFragment : BaseFragment3() {

    private lateinit var optionsContainer: RecyclerView

    private lateinit var footer: TextView

    private lateinit var mOptionGroupAdapter: OptionGroupAdapter

    /**
     * The delegate is lazy, so the factory is read on first access, which comes after onAttach has
     * injected it.
     */
    private val viewModel: SessionStateViewModel by viewModels {
        viewModelFactory.create(this, arguments)
    }

    override fun requiresAuthentication() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fills viewModelFactory before viewModel is first read; injecting any later would
        // leave the lazy delegate without a factory.
        ServiceLocator.get(context).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun releaseSession() {
        super.releaseSession()
        session.hideNavigation()
        session.setToolbarTitle(getString(R.string.eos_ms_headline_information))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val setup = inflater.inflate(R.layout.eos_ms_fragment_list_information, container, false)

        optionsContainer = setup.findViewById<RecyclerView>(R.id.options_container)!!
        footer = setup.findViewById<TextView>(R.id.options_footer)!!

        val versionName = ManifestMetaDataReader.getMetaData(requireContext(), BuildField.VERSION)
        val commitHash = ManifestMetaDataReader.getMetaData(requireContext(), BuildField.COMMIT_HASH)
        val mobileServiceApiName = getString(R.string.eos_ms_mobile_service_api_name)
        val backend = BackendRegistry.getCurrentBackend()
        // Footer markup: the backend display name and version in bold, a line break, the API name
        // with the backend's API version, another break, then the commit hash.
        val footerText = StringBuilder().append(
            "<b>", backend.getDisplayName(), " ", versionName,
            " <br></b>",
        )
        footerText.append(
            mobileServiceApiName, ": ", backend.getMobileServiceApiVersion(),
            "<br>",
        )
        footerText.append(commitHash)

        // Flag 0 is the legacy HTML mode, so the <b> and <br> tags render as bold text and line
        // breaks.
        footer.text = HtmlCompat.fromHtml(footerText.toString(), 0)
        footer.setOnLongClickListener {
            with(viewModel) {
                viewModelScope.launch { clearSession(false) }
            }
            true
        }

        mOptionGroupAdapter = OptionGroupAdapter(this)
        optionsContainer.adapter = mOptionGroupAdapter
        return setup
    }

    /**
     * The logout dialog's confirmation (LoginLogoutItem): the session ends as on the footer's long
     * press, and the result shows.
     */
    fun logout() {
        with(viewModel) {
            viewModelScope.launch { clearSession(false) }
        }
    }

    override fun onResume() {
        super.onResume()
        TrackerRegistry.getTracker().trackScreen(requireActivity(), getString(R.string.eos_ms_tickeos_tracking_view_info_option))
    }

    fun loadOptions(fileKey: String, emptyFallback: String): OptionGroupList {
        val context = this.context
        val optionFileReader = OptionFileReader()
        optionFileReader.context = context
        optionFileReader.resourceName = fileKey
        optionFileReader.fallbackResourceName = emptyFallback
        // Gson delegates each BaseOptionItem value in the JSON to this adapter, which receives the
        // context and this fragment.
        val preferenceFeatureJsonTypeAdapter = JsonTypeAdapter(context, this)

        val gson = GsonBuilder()
            .apply { registerTypeAdapter(BaseOptionItem::class.java, preferenceFeatureJsonTypeAdapter) }
            .create()

        return try {
            val rawResource = optionFileReader.findRawResourceId()

            // A resource id of 0 counts as nothing found, and the empty JSON object then parses
            // into an OptionGroupList with nothing set from a file.
            val fileContent =
                if (rawResource != 0) optionFileReader.readRawResource(rawResource)
                else "{}"

            val optionGroupList = gson.fromJson(fileContent, OptionGroupList::class.java)
            // Gson returns null for empty content, and that case also yields a fresh empty list.
            if (optionGroupList != null) {
                optionFileReader.logResourceNotFound(rawResource)
                // Each group resolves its resource references against the fragment's Resources;
                // the !! means this must run while the fragment is attached.
                for (group in optionGroupList.optionGroups) {
                    group?.resolveResources(context!!.resources)
                }
                optionGroupList
            } else {
                OptionGroupList()
            }
        } catch (e: JsonSyntaxException) {
            Logger2.log(
                "OptionFileReader",
                "JsonSyntaxException while reading file " + optionFileReader.resourceName + ": " + e.message,
            )

            OptionGroupList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity: ComponentActivity = requireActivity()
        // The menu provider is removed together with the view and is active only from STARTED.
        activity.addMenuProvider(InfoMenuProvider(), viewLifecycleOwner, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least RESUMED; they are cancelled on
            // pause and started anew on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.sessionFlow.collect { authType ->
                        var optionGroups = loadOptions("eos_ms_info_options", "eos_ms_info_options").optionGroups
                        val vendorOptionsFilename = BackendRegistry.getCurrentBackend().getInfoOptionsFilename()
                        if (vendorOptionsFilename != null) {
                            // Vendor groups come before the default groups in the final list.
                            optionGroups = loadOptions(vendorOptionsFilename, vendorOptionsFilename)
                                .optionGroups
                                .plus(optionGroups)
                        }
                        val backend = BackendRegistry.getCurrentBackend()

                        // Items stay only if they are available for the backend, match its
                        // required backend when one is set, and are clickable for this auth type;
                        // groups left empty are dropped. group.items is replaced in place, which
                        // touches only the groups parsed for this emission.
                        val filteredByAuth = optionGroups
                            .map { group ->
                                group.items = group.items.filter { option ->
                                    option.isAvailable(backend) &&
                                        (option.getRequiredBackend() == null || backend.getIdentifier() == option.getRequiredBackend()) &&
                                        option.isClickableFor(authType)
                                }
                                group
                            }
                            .filter { it.items.isNotEmpty() }
                        mOptionGroupAdapter.submitList(filteredByAuth)
                    }
                }
                launch {
                    viewModel.state.collect { event ->
                        if (event.hasContent()) {
                            val content = event.content
                            // Clearing the content consumes the event, so a later collection of
                            // the same event, such as after the next resume, shows no second
                            // dialog.
                            event.content = null
                            val result = content as SessionStateViewModel.SessionResult
                            when (result) {
                                is SessionStateViewModel.SessionResult.Success -> DialogBuilderFactory.create(
                                    requireContext(),
                                    R.string.eos_ms_logout_success,
                                    R.string.eos_ms_logout_msg,
                                ).show()

                                is SessionStateViewModel.SessionResult.Failure -> ErrorDialogFactory.createThrowableDialog(requireContext(), result.throwable).show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request codes 1 and 2 go to ShopResultHandler; any other code goes to the default
            // handling.
            1, 2 -> ShopResultHandler(requireContext()).onActivityResult(requestCode, resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
