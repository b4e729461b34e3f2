package app.core

/**
 * Why a logout was refused (LogoutException): the CIBO logout is disabled, a journey is being
 * recorded, or another failure such as a network error. LogoutErrorMapper gives Disabled and Busy
 * their own dialog texts and none for the others.
 */
sealed class LogoutError {
    data object Disabled : LogoutError()

    data object Busy : LogoutError()

    open class Other : LogoutError()

    data object NetworkError : Other()
}
