package app.core

interface DeleteProfileUseCase {
    suspend fun execute(): DeleteResult
}
