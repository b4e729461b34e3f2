package app.core

internal suspend fun LoginManagerImpl.loginWithAuthTokens() {
    // The result of the authentication call is not used; the login result stays null.
    val loginResult: LoginResult? = null
    authManager.authenticate(null)
    saveUsername(loginResult!!.username())
}
