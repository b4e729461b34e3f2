package app.core

/**
 * Follow-up work once MobileShopSession has stored a new login (account or TConnect).
 */
interface LoginHelper {
    suspend fun onLoginSuccess()
}
