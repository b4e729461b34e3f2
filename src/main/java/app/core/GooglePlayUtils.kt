/*
 * Wraps the Play in-app review and in-app update APIs so that calls still work when those
 * libraries are absent at runtime. Both managers are created lazily from the context, so a missing
 * library shows up as NoClassDefFoundError on first access; the code catches it and either skips
 * the call or returns false. The review path first requests review info and then launches the
 * flow, and each Task is bridged to a suspend call. The update path fetches update info and passes
 * it to an UpdateCheckCallback, which gets this instance and the activity.
 */
package app.core

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

internal class GooglePlayUtils(private val context: Context) {

    /**
     * A lazy whose initializer throws stores no value, so each later access retries creation and
     * throws again; callers catch this every time.
     */
    private val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(context)
    }

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(context)
    }

    // Null when the Play app-update library is missing at runtime.
    private fun appUpdateManagerOrNull(): AppUpdateManager? =
        try {
            appUpdateManager
        } catch (e: NoClassDefFoundError) {
            Timber.e("Play-app-update library is not compiled in.")
            null
        }

    /**
     * Starts an IMMEDIATE update for the given info, and the outcome reaches the activity's result
     * callback under request code 4. It does nothing when the library is missing.
     */
    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        appUpdateManagerOrNull()?.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
            4
        )
    }

    /**
     * Returns true only when the review flow was launched and its Task succeeded. A missing
     * library, a failed or canceled info request, or a launch failure all give false.
     */
    suspend fun showInAppReview(activity: ActivityHost): Boolean {
        val manager = try {
            reviewManager
        } catch (e: NoClassDefFoundError) {
            Timber.e("Play-review library is not compiled in.")
            null
        } ?: return false

        return try {
            val reviewInfo = requestReviewFlow2(manager)
            launchReviewFlow2(manager, activity, reviewInfo)
        } catch (e: Exception) {
            Timber.e(e, "Google Play In-App Review Prompt failed.")
            false
        }
    }

    /**
     * Only success is observed: if the update-info Task fails, no callback runs and nothing is
     * logged.
     */
    fun checkForUpdate(activityHost: Activity) {
        appUpdateManagerOrNull()?.appUpdateInfo?.addOnSuccessListener(
            OnSuccessListener(UpdateCheckCallback(this, activityHost)::invoke)
        )
    }

    /**
     * Registers the same UpdateCheckCallback as checkForUpdate.
     */
    fun requestUpdateInfo(activityHost: Activity) {
        appUpdateManagerOrNull()?.appUpdateInfo?.addOnSuccessListener(
            OnSuccessListener(UpdateCheckCallback(this, activityHost)::invoke)
        )
    }

    companion object {
        /**
         * Bridges the launch Task to a suspend call. Success resumes with true, failure or cancel
         * with false.
         */
        private suspend fun launchReviewFlow2(
            reviewManager: ReviewManager,
            activity: Activity,
            reviewInfo: ReviewInfo
        ): Boolean {
            // suspendCoroutine allows a single resume; a Task ends in exactly one state, so only
            // one of the three listeners fires.
            return suspendCoroutine { continuation ->

                reviewManager.launchReviewFlow(activity, reviewInfo)
                    .addOnSuccessListener { continuation.resume(true) }
                    .addOnFailureListener {
                        Timber.e("Google Play In-App Review launch failed.")
                        continuation.resume(false)
                    }
                    .addOnCanceledListener {
                        Timber.e("Google Play In-App Review Prompt was canceled.")
                        continuation.resume(false)
                    }
            }
        }

        private suspend fun requestReviewFlow2(reviewManager: ReviewManager): ReviewInfo {
            return suspendCoroutine { continuation ->
                reviewManager.requestReviewFlow().addOnCompleteListener {
                    if (it.isSuccessful) {
                        continuation.resume(it.result)
                    } else {
                        continuation.resumeWithException(
                            it.exception ?: IllegalStateException("Review request was canceled.")
                        )
                    }
                }
            }
        }
    }
}
