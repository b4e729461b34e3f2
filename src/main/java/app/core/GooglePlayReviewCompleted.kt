/*
 * Sets the Play review-completed preference flag to true in the mutable preferences passed in.
 */
package app.core

import androidx.datastore.preferences.core.MutablePreferences

class GooglePlayReviewCompleted {
    suspend fun invokeSuspend(preferences: MutablePreferences) {
        preferences[PreferenceKeys.googlePlayReviewCompleted] = true
    }
}
