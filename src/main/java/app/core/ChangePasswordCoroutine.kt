/*
 * Submits a password change for the view model. It clears both field errors and sets submitting,
 * then branches on the type of changePasswordUseCases. A reliable change sends both passwords and
 * emits Completed. A restore runs with no arguments and emits Dismissed.
 */
package app.core

import de.rendavia.mobility.core.ui.InputErrorException

internal suspend fun ChangePasswordViewModel.submitPasswordChange(
    currentPassword: String,
    newPassword: String
) {
    // Reset old errors
    oldPasswordError.value = null
    newPasswordError.value = null

    try {
        // Set submitting begin
        submitting.value = true

        when (val useCase = changePasswordUseCases) {
            is PasswordReliableChange -> {
                useCase.invoke(
                    oldPassword = currentPassword,
                    newPassword = newPassword
                )

                eventChannel.send(ConsumableEvent(ChangePasswordViewModel.ChangePasswordResult.Completed))
            }

            is PasswordRestoreUseCase -> {
                useCase.invoke()

                eventChannel.send(ConsumableEvent(ChangePasswordViewModel.ChangePasswordResult.Dismissed))
            }
        }
    } catch (e: InputErrorException) {
        applyInputErrors(
            e = e
        )
    } catch (t: Throwable) {
        // Any other failure is kept as a one-shot event in changeState instead of being rethrown.
        changeState.value = ConsumableEvent(t)
    } finally {
        // Reset submitting
        submitting.value = false
    }
}
