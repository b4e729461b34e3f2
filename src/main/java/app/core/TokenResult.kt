/*
 * Success holds a value and Failure a Throwable; because T is declared out, Failure fits any
 * TokenResult.
 */
package app.core

sealed class TokenResult<out T> {
    class Success<T>(val value: T) : TokenResult<T>()

    class Failure(val exception: Throwable) : TokenResult<Nothing>()

    companion object {
        fun <T> success(value: T): TokenResult<T> = Success(value)

        fun failure(exception: Throwable): TokenResult<Nothing> = Failure(exception)
    }
}
