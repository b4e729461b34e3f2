/*
 * Result of a profile deletion; this class declares the Success singleton.
 */
package app.core

sealed class DeleteResult {
    object Success : DeleteResult()
}
