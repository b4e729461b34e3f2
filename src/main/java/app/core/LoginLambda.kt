/*
 * Runs one login attempt as a suspend lambda, setting the view model's loading state to Loading
 * before calling the session repository and back to Idle afterwards. An ErrorListException is
 * mapped into per-field messages for the email and password fields and published as a one-shot
 * validation event. If none of its errors names one of those fields, or any other Throwable is
 * caught, the exception goes to the error dialog.
 */
package app.core

import de.rendavia.mobileapi.exception.ErrorListException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class LoginLambda(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = LoginViewModel.State.Loading
        try {
            viewModel.sessionRepository.login(email, password)
        } catch (e: ErrorListException) {
            val fieldErrors = e.errors.map { FieldMapper.map(it) }
            val fieldErrorMap = linkedMapOf<FormField, LabelProvider>()

            // Errors whose normalized ref is null or anything other than "email" or "password" are
            // dropped; a later error for the same field overwrites an earlier one in the map.
            fieldErrors.forEach { payload ->
                when (payload.ref?.let { normalizeFieldName(it) }) {
                    "email" -> {
                        fieldErrorMap[LoginViewModel.EMAIL_FIELD] = SpannableLabel(viewModel.errorMapper.fetch(payload, "email"))
                    }
                    "password" -> {
                        fieldErrorMap[LoginViewModel.PASSWORD_FIELD] = SpannableLabel(viewModel.errorMapper.fetch(payload, "password"))
                    }
                }
            }

            // For example, if every error refers to "phone", the map stays empty and the whole
            // exception is shown in the dialog instead.
            if (fieldErrorMap.isEmpty()) {
                viewModel.errorDialog.value = e
            } else {
                val result = FormValidationResult(true, fieldErrorMap, 4)
                viewModel.validationEvent.value = ConsumableEvent(FieldValidator.ValidationCallback { result.applyTo(it) })
            }
        } catch (e: Throwable) {
            // A cancelled scope rethrows the cancellation instead of reporting it as an error
            scope.ensureActive()
            viewModel.errorDialog.value = e
        } finally {
            // Runs on success, on handled errors and when ensureActive rethrows a cancellation, so
            // the loading indicator is always cleared.
            viewModel.loadingState.value = LoginViewModel.State.Idle
        }
    }
}
