package app.core

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Keys of the check-in screens' preferences data store.
 */
object PreferenceKeys {
    /** Set once the user has gone through the default onboarding. */
    val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")

    /** Set once the in-app review flow has been completed. */
    val googlePlayReviewCompleted = booleanPreferencesKey("google_play_review_completed")
}
