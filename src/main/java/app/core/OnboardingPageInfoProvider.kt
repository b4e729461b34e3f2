/*
 * Supplies the onboarding pages and records completion for the only supported source key,
 * "default". loadPages returns three fixed pages built from string and drawable resources.
 * onFinished stores the completion flag in DataStore inside a coroutine on the given scope. Both
 * methods throw IllegalArgumentException for any other key, so the two must be kept in step when
 * keys are added.
 */
package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ClassRetained2
class OnboardingPageInfoProvider(
    private val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) : PageInfoProvider {
    /**
     * A new list is built on each call; only the last page uses the finish button title, and the
     * first two use the next title.
     */
    override fun loadPages(sourceKey: String): List<OnboardingPage> {
        return when (sourceKey) {
            "default" -> listOf(
                OnboardingPage(
                    title = ResourceText(R.string.eos_cibo__onboarding_welcome_title),
                    description = ResourceText(R.string.eos_cibo__onboarding_welcome_description),
                    image = ResourceImage(R.drawable.eos_cibo__onboarding_welcome),
                    buttonTitle = ResourceText(R.string.eos_cibo__onboarding_button_next_title),
                ),
                OnboardingPage(
                    title = ResourceText(R.string.eos_cibo__onboarding_ride_title),
                    description = ResourceText(R.string.eos_cibo__onboarding_ride_description),
                    image = ResourceImage(R.drawable.eos_cibo__onboarding_ride),
                    buttonTitle = ResourceText(R.string.eos_cibo__onboarding_button_next_title),
                ),
                OnboardingPage(
                    title = ResourceText(R.string.eos_cibo__onboarding_destination_title),
                    description = ResourceText(R.string.eos_cibo__onboarding_destination_description),
                    image = ResourceImage(R.drawable.eos_cibo__onboarding_destination),
                    buttonTitle = ResourceText(R.string.eos_cibo__onboarding_button_finish_title),
                ),
            )

            else -> throw IllegalArgumentException("Unsupported onboarding sourceKey: $sourceKey")
        }
    }

    /**
     * Returns before the write happens, so the flag may not be stored yet, and a failed write
     * surfaces in the launched coroutine rather than here.
     */
    override fun onFinished(sourceKey: String) {
        when (sourceKey) {
            "default" -> scope.launch {
                // edit applies the change as one transaction, and finishing again only writes the
                // same true value.
                dataStore.edit { prefs ->
                    prefs[PreferenceKeys.ONBOARDING_COMPLETED] = true
                }
            }

            else -> throw IllegalArgumentException("Unsupported onboarding sourceKey: $sourceKey")
        }
    }
}
