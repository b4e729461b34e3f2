/*
 * Returns the frequently used countries straight from the tenant configuration.
 */
package app.core

import javax.inject.Inject

class FrequentlyUsedCountriesUseCase @Inject constructor(private val tenantConfig: TenantConfig2) {
    fun getItems(): List<String> = tenantConfig.frequentlyUsedCountries
}
