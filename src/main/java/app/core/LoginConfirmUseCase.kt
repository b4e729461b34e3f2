package app.core

/** Confirms a completed OAuth login with the backend; throws ConfirmationRequiredException while the user still has to act. */
interface LoginConfirmUseCase {
    suspend fun execute()
}
