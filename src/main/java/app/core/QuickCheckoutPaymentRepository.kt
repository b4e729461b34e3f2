package app.core

/**
 * The quick checkout's default payment id, kept in the shop preferences.
 */
class QuickCheckoutPaymentRepository(private val sharedPreferences: SharedPrefsWrapper) {

    fun getPreferredPaymentId(): String? =
        sharedPreferences.getString(PreferenceKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY, null)

    fun clear() {
        sharedPreferences.remove2(PreferenceKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY)
    }
}
