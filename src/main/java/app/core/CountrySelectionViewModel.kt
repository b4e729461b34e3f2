/*
 * Turns a search text into the rows of a country picker. `countries` pairs every code with its
 * name, sorted by name, on the compute dispatcher. `filteredCountries` combines that list with the
 * debounced `searchQuery`. A non-empty query gives the matching countries with a highlight span;
 * an empty query gives the frequently used countries under headers, then all countries.
 */
package app.core

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus

class CountrySelectionViewModel(
    @ComputeDispatcher computeDispatcher: CoroutineContext,
    private val getFrequentlyUsedCountriesUseCase: FrequentlyUsedCountriesUseCase
) : ViewModel() {

    /**
     * The UI writes this; filteredCountries sees a change only after 200 ms pass without a newer
     * value.
     */
    val searchQuery = MutableStateFlow("")

    val countries = flow {
        emit(
            CountryCodes.codes.map {
                Country(it, CountryNames.getCountryName(it))
            }.sortedBy(Country::name)
        )
    }.flowOn(computeDispatcher)

    /**
     * Shared with replay 1, so a new collector gets the last list at once; upstream stays active 5
     * s after the last collector leaves, and the cached list expires after 2 minutes.
     */
    val filteredCountries = searchQuery.debounce( 200)
        .combine(countries) { query, countries ->
            if (query.isNotEmpty()) {
                // The match ignores case: query "ger" in "Niger" gives index 2 and span (2, 5),
                // and ordering by match start puts "Germany" (0) before it.
                countries.mapNotNull { country ->
                    val index = country.name.indexOf(query, 0, true)

                    if (index != -1) {
                        CountryListItem.CountryItem(country, index to (index + query.length))
                    } else {
                        null
                    }
                }.sortedBy { it.highlightedSpan!!.first }.takeIf { it.isNotEmpty() }
                    ?: listOf(CountryListItem.EmptyItem(query))
            } else {
                // The frequently used codes are read again on each emission; when there are any,
                // they sit between two headers and appear again in the full list below.
                buildList {
                    val frequentlyUsedCountries = getFrequentlyUsedCountriesUseCase.getItems()

                    if (frequentlyUsedCountries.isNotEmpty()) {
                        add(CountryListItem.HeaderItem(R.string.eos_mob_customer__country_frequently_used_header))

                        frequentlyUsedCountries.forEach { code ->
                            add(CountryListItem.CountryItem(Country(code, CountryNames.getCountryName(code)), null))
                        }

                        add(CountryListItem.HeaderItem(R.string.eos_mob_customer__country_all_countries_header))
                    }

                    addAll(countries.map { CountryListItem.CountryItem(it, null) })
                }
            }

        }
        .shareIn(viewModelScope + computeDispatcher, SharingStarted.WhileSubscribed(5000, 120000), 1)

    sealed class CountryListItem {
        data class CountryItem(val country: Country, val highlightedSpan: kotlin.Pair<Int, Int>?) :
            CountryListItem()

        data class HeaderItem(@StringRes val header: Int) : CountryListItem()

        data class EmptyItem(val query: String) : CountryListItem()
    }

    data class Country(val code: String, val name: String)
}
