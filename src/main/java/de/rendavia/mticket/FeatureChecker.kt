package de.rendavia.mticket

import android.content.Context
import de.rendavia.mticket.customtabs.CustomtabsAccessor
import de.rendavia.mticket.googlepay.GooglePayAccessor
import de.rendavia.mticket.magnes.MagnesAccessor
import de.rendavia.mticket.mobilepay.MobilePayAccessor
import kotlin.jvm.Volatile

/**
 * All members live in the companion object, so callers use the static methods directly.
 */
class FeatureChecker private constructor() {

    companion object {

        private const val TAG = "FeatureChecker"

        private val cache: MutableMap<String, FeatureCheckerResult> = HashMap()

        /**
         * Feature was checked and is good to use it for service/product/general functionality.
         */
        const val AVAILABLE = 0

        /**
         * Service/product/general functionality is not available because your mTicket app needs an
         * update.
         */
        const val AVAIL_OLD_APP = 1

        /**
         * Service/product/general functionality is not available because your Android version needs
         * an update.
         */
        const val AVAIL_OLD_ANDROID = 2

        /**
         * Sorry, service/product/general functionality is currently not available using at your
         * Android device.
         */
        const val AVAIL_FEATURE_NOT_AVAILABLE = 3

        /**
         * Service/product/general functionality is currently not available. The availability of
         * this service/product/general functionality depends on the installation of additional
         * required apps.
         */
        const val AVAIL_APP_INSTALL_REQUIRED = 4

        /**
         * Feature names must match these strings exactly, including case; any other name is
         * reported as AVAIL_OLD_APP.
         */
        private const val FEATURE_CUSTOMTABS = "browser"
        private const val FEATURE_GOOGLE_PAY_CARD = "google_pay_card"
        private const val FEATURE_MOBILE_PAY = "MobilePay-App"
        private const val FEATURE_PAYPAL_MAGNES = "magnes"

        @Volatile
        private lateinit var instance: FeatureChecker

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): FeatureChecker {
            if (!::instance.isInitialized) {
                instance = FeatureChecker()
            }
            return instance
        }

        /**
         * Convenient method to check features of relevance for the app in one step by just giving the
         * correct name of the feature to the method as an argument.
         *
         * @param context The context to work in
         * @param features The features to check
         * @return The [status][de.rendavia.mticket.FeatureCheckerResult]
         */
        fun isAvailable(context: Context, features: List<String>?): FeatureCheckerResult {
            // A null or empty feature list asks for nothing and so counts as AVAILABLE.
            if (features == null) {
                return FeatureCheckerResult(AVAILABLE)
            }
            if (features.isEmpty()) {
                return FeatureCheckerResult(AVAILABLE)
            }
            val checkedFeatures: MutableMap<String, FeatureCheckerResult?> = HashMap()
            // Stops at the first feature whose status is not AVAILABLE, so the list order decides
            // which failure is reported.
            for (feature in features) {
                val checkResult = isAvailable(context, checkedFeatures, feature)!!
                if (checkResult.status != AVAILABLE) {
                    return checkResult
                }
            }
            return FeatureCheckerResult(AVAILABLE)
        }

        private fun isAvailable(context: Context,
                                checkedFeatures: MutableMap<String, FeatureCheckerResult?>,
                                feature: String): FeatureCheckerResult? {
            var checkResult: FeatureCheckerResult? = cache[feature]
            if (checkResult == null) {
                checkResult = doCheck(context, feature)
                checkedFeatures[feature] = checkResult
            }
            return checkResult
        }

        private fun doCheck(context: Context, feature: String): FeatureCheckerResult? {
            if (FEATURE_CUSTOMTABS == feature) {
                return CustomtabsAccessor().isAvailable(context)
            }
            if (FEATURE_PAYPAL_MAGNES == feature) {
                return MagnesAccessor().isAvailable(context)
            }
            if (FEATURE_MOBILE_PAY == feature) {
                return MobilePayAccessor().isAvailable(context)
            }
            // Google Pay needs two checks. The accessor must report AVAILABLE, and then
            // isReadyToPay decides. Not ready maps to AVAIL_FEATURE_NOT_AVAILABLE.
            if (FEATURE_GOOGLE_PAY_CARD == feature) {
                val gPayAccessor = GooglePayAccessor.getInstance()
                val isAvailable = gPayAccessor.isAvailable(context)
                if (isAvailable?.status == AVAILABLE) {
                    return if (gPayAccessor.isReadyToPay) {
                        FeatureCheckerResult(AVAILABLE)
                    } else {
                        FeatureCheckerResult(AVAIL_FEATURE_NOT_AVAILABLE)
                    }
                }
                return gPayAccessor.isAvailable(context)
            }
            // An unknown feature name is treated as one this app version cannot handle.
            return FeatureCheckerResult(AVAIL_OLD_APP)
        }

        /**
         * Clears the cache of feature check results.
         */
        fun clearCache() {
            cache.clear()
        }
    }
}
