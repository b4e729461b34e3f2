/*
 * Shows a searchable list of countries and returns the one the user taps to the screen that opened
 * it. Text typed in the search field is written into viewModel.searchQuery. The filtered list is
 * collected from filteredCountries and handed to the adapter. A tap sends the country code back as
 * a fragment result and then leaves the screen.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerFragmentCountrySelectionBinding
import kotlinx.coroutines.launch

class CountrySelectionFragment : Fragment(R.layout.eos_mob_customer__fragment_country_selection) {

    private val binding by viewBinding(EosMobCustomerFragmentCountrySelectionBinding::bind)
    private val viewModel: CountrySelectionViewModel by viewModels(
        factoryProducer = NavViewModelProvider(this) as () -> ViewModelProvider.Factory,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = CountryListAdapter(::onCountryClick)
        binding.countryList.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It stops when the view is
            // stopped and starts again on return, so list updates never reach a view that is not
            // visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filteredCountries.collect { items ->
                    adapter.submitList(items) {
                        binding.countryList.scrollToPosition(0)
                    }
                }
            }
        }

        binding.countrySearch.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) = Unit
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text becomes an empty query.
                viewModel.searchQuery.value = char?.toString().orEmpty()
            }
        })
    }

    private fun onCountryClick(item: CountrySelectionViewModel.CountryListItem.CountryItem) {
        val result = Bundle()
        result.putString("COUNTRY_CODE", item.country.code)
        // The result is set before popping the back stack. The opening screen receives it under
        // the "COUNTRY_REQUEST" key, with the code stored under "COUNTRY_CODE".
        setFragmentResult("COUNTRY_REQUEST", result)
        findNavController().popBackStack()
    }
}
