/*
 * Contract for deleting a profile, with a suspending execute and a reset.
 */
package app.core

interface DeleteProfileUseCase {
    fun reset()

    suspend fun execute(): DeleteResult
}
