/*
 * Two-letter ISO country codes from Locale, read once on first use.
 */
package app.core

import java.util.Locale

object CountryCodes {
    val codes: List<String> = Locale.getISOCountries().toList()
}
