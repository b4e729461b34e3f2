/*
 * Shows a form for editing one delivery or billing address, backed by AddressEditViewModel. The
 * address type comes from the TYPE argument. It is set on the view model when the view model is
 * created and again in onStart, which also starts loading the address until isLoaded becomes true.
 * While the view is at least STARTED, onViewCreated collects the view model's flows: it copies the
 * loaded address into the fields once, mirrors the country, field errors, focus requests and
 * loading state into the views, and finishes with RESULT_OK on a true scrollRequests value. Input
 * flows back through one text watcher per field, the save button's click handler, and a fragment
 * result carrying the country code picked on the country selection screen.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import app.core.AddressEditViewModel.AddressField
import app.core.AddressEditViewModel.AddressValidationError
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.core.ui.handleErrorFlow
import eos.uptrade.ui_components.EosUiButton
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentAddressEditBinding

/**
 * Fragment to edit addresses.
 */
internal class AddressEditFragment : Fragment(R.layout.eos_mob_customer__fragment_address_edit) {

    /**
     * bindingFactory calls requireView, so binding must first be read only once the view exists,
     * as it is in onViewCreated; an earlier read throws IllegalStateException.
     */
    val binding by viewBinding { bindingFactory() }
    /**
     * Creation is handed to the factory returned by NavViewModelProvider(this); if that object is
     * not a ViewModelProvider.Factory, the cast throws ClassCastException on first access.
     */
    val viewModel by viewModels<AddressEditViewModel> {
        val factory = NavViewModelProvider(this).invoke() as ViewModelProvider.Factory
        // Made knowing its type from the TYPE argument, so onViewCreated reads the right showNames on the first opening.
        viewModelFactory {
            // A TYPE string that names no AddressType makes valueOf throw
            // IllegalArgumentException, while missing arguments or a missing TYPE set type to
            // null.
            initializer { factory.create(AddressEditViewModel::class.java, this).apply { type = arguments?.getString("TYPE")?.let(AddressType::valueOf) } }
        }
    }

    /**
     * requireContext makes this valid only while the fragment is attached; getText keeps any
     * styling in the string resource.
     */
    private fun getErrorText(error: AddressValidationError): CharSequence = requireContext().getText(error.messageRes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes viewModel.errors to handleErrorFlow once per fragment instance, because onCreate
        // runs once while the view, and with it onViewCreated, can be recreated.
        handleErrorFlow(viewModel.errors)
    }

    override fun onStart() {
        super.onStart()
        // Without a TYPE argument onStart returns here, so no address is loaded and no toolbar
        // title is set.
        val typeString = arguments?.getString("TYPE") ?: return
        val type = AddressType.valueOf(typeString)

        with(viewModel) {
            this.type = type
            // isLoaded turns true only after formState delivers content, so every onStart before
            // that launches another loadAddress; the load runs in viewModelScope, so stopping the
            // fragment does not cancel it.
            if (isLoaded.not()) viewModelScope.launch(dispatcher) { loadAddress(type) }
        }

        (requireActivity() as ToolbarHost).toolbarController()?.setTitle(
            when (type) {
                // The host activity must implement ToolbarHost or the cast throws
                // ClassCastException, and a null toolbarController skips the title; the when needs
                // no else because it covers every AddressType.
                AddressType.DELIVERY -> R.string.eos_mob_customer__address_list_divider_delivery
                AddressType.BILLING -> R.string.eos_mob_customer__address_list_divider_billing
            },
        )
    }

    /**
     * showNames is read once per view creation, so a later change in the view model does not show
     * or hide the name fields until the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewModel) {
        val showNames = this.showNames
        binding.tilAddresseeFirstName.isVisible = showNames
        binding.tilAddresseeLastName.isVisible = showNames
        binding.tilAddresseeCompanyName.isVisible = showNames
        binding.tvHeadline.isVisible = showNames

        // repeatOnLifecycle cancels every collector below at onStop and starts them again at
        // onStart, so the views are only updated while the fragment is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    formState.collect { event ->
                        // The loaded address is applied only once per event
                        if (event.hasContent()) {
                            // If formState hands out the same event again after a restart,
                            // clearing content here keeps the user's edits from being overwritten
                            // by the loaded address.
                            val dto = event.content!!
                            event.content = null
                            binding.edtAddresseeFirstName.setText(dto.firstName)
                            binding.edtAddresseeLastName.setText(dto.lastName)
                            binding.edtAddresseeCompanyName.setText(dto.companyName)
                            binding.edtStreet.setText(dto.street)
                            binding.edtHouseNumber.setText(dto.houseNumber)
                            binding.edtPostcode.setText(dto.postcode)
                            binding.edtCity.setText(dto.city)

                            // Set only after the fields are filled, not when loadAddress returns;
                            // this is what stops onStart from loading again.
                            isLoaded = true
                        }
                    }
                }

                launch {
                    // A null code clears the country field; any other code is shown as its name
                    // from CountryNames.
                    countryCode.collect { code ->
                        binding.edtCountry.setText(code?.let { CountryNames.getCountryName(it) })
                    }
                }

                launch {
                    // All three name fields read the GROUP_ADDRESSEE entry, so one error shows
                    // under each of them; a field with no entry in the map gets a null error,
                    // which clears any earlier message.
                    fieldErrors.collect { errors ->
                        binding.tilAddresseeFirstName.error = errors[AddressField.GROUP_ADDRESSEE]?.let { getErrorText(it) }
                        binding.tilAddresseeLastName.error = errors[AddressField.GROUP_ADDRESSEE]?.let { getErrorText(it) }
                        binding.tilAddresseeCompanyName.error = errors[AddressField.GROUP_ADDRESSEE]?.let { getErrorText(it) }
                        binding.tilStreet.error = errors[AddressField.STREET]?.let { getErrorText(it) }
                        binding.tilHouseNumber.error = errors[AddressField.HOUSE_NUMBER]?.let { getErrorText(it) }
                        binding.tilPostcode.error = errors[AddressField.POSTCODE]?.let { getErrorText(it) }
                        binding.tilCity.error = errors[AddressField.CITY]?.let { getErrorText(it) }
                        binding.tilCountry.error = errors[AddressField.COUNTRY]?.let { getErrorText(it) }
                    }
                }

                launch {
                    focusRequests.collect { field ->
                        val target = when (field) {
                            AddressField.FIRST_NAME, AddressField.GROUP_ADDRESSEE -> binding.tilAddresseeFirstName
                            AddressField.LAST_NAME -> binding.tilAddresseeLastName
                            AddressField.COMPANY -> binding.tilAddresseeCompanyName
                            AddressField.STREET, AddressField.HOUSE_NUMBER -> binding.tvHeadline
                            AddressField.POSTCODE, AddressField.CITY -> binding.tilPostcode
                            AddressField.COUNTRY -> binding.tilCountry
                        }
                        ScrollUtils.scrollToView(binding.scrollView, target)
                    }
                }

                launch {
                    // The save button's loading state follows the view model's loading flow value
                    // by value.
                    loading.collect { isLoading ->
                        binding.btnSave.isLoading = isLoading
                    }
                }

                launch {
                    // Only true values pass the filter, and each one ends the screen with
                    // RESULT_OK.
                    scrollRequests.filter { it }.collect {
                        ActivityResultKt.finishWithResult(Activity.RESULT_OK, this@AddressEditFragment)
                    }
                }
            }
        }

        binding.btnSave.setOnClickListener(ClickHandler6(1, this@AddressEditFragment))

        // The three name watchers all report GROUP_ADDRESSEE, matching the shared error shown
        // under those fields.
        binding.edtAddresseeFirstName.bindFieldWatcher(AddressField.GROUP_ADDRESSEE)
        binding.edtAddresseeLastName.bindFieldWatcher(AddressField.GROUP_ADDRESSEE)
        binding.edtAddresseeCompanyName.bindFieldWatcher(AddressField.GROUP_ADDRESSEE)
        binding.edtStreet.bindFieldWatcher(AddressField.STREET)
        binding.edtHouseNumber.bindFieldWatcher(AddressField.HOUSE_NUMBER)
        binding.edtPostcode.bindFieldWatcher(AddressField.POSTCODE)
        binding.edtCity.bindFieldWatcher(AddressField.CITY)

        // Receives the pick from the country selection screen; a bundle without COUNTRY_CODE
        // yields null, which the countryCode collector turns into an empty country field.
        setFragmentResultListener("COUNTRY_REQUEST") { _, bundle ->
            val code = bundle.getString("COUNTRY_CODE")
            val vm = viewModel
            vm.countryCode.value = code
            // A picked country clears the error of the country field
            val oldMap = vm.fieldErrors.value
            // Assigns a new map without the COUNTRY key instead of changing the old one; if no
            // country error was present, the result equals the old map.
            vm.fieldErrors.value = oldMap - AddressField.COUNTRY
        }

        // Focus alone opens the country selection screen, so the country is picked there rather
        // than typed.
        binding.edtCountry.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) findNavController().navigate(R.id.eos_mob_customer__nav_action_fragment_address_edit_to_fragment_country_selection)
        }
    }

    /**
     * Ties each edit text to the AddressField that its watcher reports for that field.
     */
    private fun TextInputEditText.bindFieldWatcher(field: AddressField) {
        addTextChangedListener(IdentifierTextWatcher(this@AddressEditFragment, field))
    }

    /**
     * Looks up each required view by id in a fixed order and builds the binding; id always holds
     * the id being tried, so the exception below names the first view that is missing. The two
     * barriers are checked but are not passed to the binding.
     */
    private fun bindingFactory(): EosMobCustomerFragmentAddressEditBinding {
        val view = requireView()
        var id = R.id.barrier_postcode_city
        // Stops at the first missing view and reports its id below
        run {
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@run
            id = R.id.barrier_street_house_number
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@run
            id = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<EosUiButton>(view, id) ?: return@run
            id = R.id.edt_addressee_company_name
            val edtAddresseeCompanyName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edt_addressee_first_name
            val edtAddresseeFirstName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edt_addressee_last_name
            val edtAddresseeLastName = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edt_city
            val edtCity = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edt_country
            val edtCountry = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edt_house_number
            val edtHouseNumber = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edt_postcode
            val edtPostcode = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.edt_street
            val edtStreet = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            // The root view itself is the scroll view; this cast is not null-checked and throws
            // ClassCastException if the layout root is not a NestedScrollView.
            val scrollView = view as NestedScrollView
            id = R.id.til_addressee_company_name
            val tilAddresseeCompanyName = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.til_addressee_first_name
            val tilAddresseeFirstName = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.til_addressee_last_name
            val tilAddresseeLastName = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.til_city
            val tilCity = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.til_country
            val tilCountry = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.til_house_number
            val tilHouseNumber = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.til_postcode
            val tilPostcode = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.til_street
            val tilStreet = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.tv_headline
            val tvHeadline = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return EosMobCustomerFragmentAddressEditBinding(
                btnSave, edtAddresseeCompanyName, edtAddresseeFirstName, edtAddresseeLastName,
                edtCity, edtCountry, edtHouseNumber, edtPostcode, edtStreet,
                scrollView, tilAddresseeCompanyName, tilAddresseeFirstName, tilAddresseeLastName,
                tilCity, tilCountry, tilHouseNumber, tilPostcode,
                tilStreet, tvHeadline,
            )
        }
        // Reached only through return@run; for example, if btn_save is missing, id still holds
        // R.id.btn_save and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object
}
