package app.core

suspend fun ClientTokenServiceImpl.getClientToken(): String? {
    // The stored token wins. A fetch happens only when nothing is stored or the stored access
    // token is null.
    return tokenStorage.read()?.accessToken ?: tokenFetcher.fetch()
}
