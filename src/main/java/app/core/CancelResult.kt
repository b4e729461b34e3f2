/*
 * Cancel outcome: the Success singleton, or an Error holding a status code.
 */
package app.core

sealed class CancelResult {

    object Success : CancelResult()

    class Error(val statusCode: Int) : CancelResult()
}
