package app.core

internal suspend fun LoginManagerImpl.loginWithAuthTokens() {
    // The username comes from the result of the authentication call.
    val loginResult: LoginResult? = authManager.authenticate(null)
    saveUsername(loginResult!!.username())
}
