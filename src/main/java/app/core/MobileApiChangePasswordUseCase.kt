/*
 * Changes the account password on the IO dispatcher. It requires a stored session token, validates
 * both inputs locally, sends the change to the account API and turns the server's answer into
 * field errors. Every failure surfaces as an exception: either NotAuthenticatedException, or
 * InputErrorException holding ValidationError2 entries keyed by "oldPassword" or "newPassword". A
 * normal return means the change succeeded.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.auth.api.NotAuthenticatedException
import de.rendavia.mobility.core.ui.InputErrorException
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.withContext

internal class MobileApiChangePasswordUseCase(
    private val accountManagementApi: AccountManagementApi,
    private val loginManager: SessionRepository,
    private val errorMessageMapper: AdFetcher,
    private val passwordStrength: PasswordValidator,
    private val dispatchers: CoDispatchers,
) : ChangePasswordUseCase {

    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        withContext(dispatchers.io) {
            // The token check runs before validation, so a signed-out user gets
            // NotAuthenticatedException even when the fields are empty.
            val jwtToken: String = loginManager.getToken() ?: throw NotAuthenticatedException()

            // Errors are collected rather than thrown one by one, so both fields can be flagged at
            // once; for example, two empty inputs yield two required-field errors.
            val inputErrors = mutableListOf<ValidationError2>()
            if (oldPassword.isEmpty()) {
                inputErrors += ValidationError2.Text(
                    "oldPassword",
                    ResourceText(R.string.eos_cibo__error_required_field),
                )
            }

            if (newPassword.isEmpty()) {
                inputErrors += ValidationError2.Text(
                    "newPassword",
                    ResourceText(R.string.eos_cibo__error_required_field),
                )
            } else if (!passwordStrength.isValid(newPassword)) {
                inputErrors += ValidationError2.Text(
                    "newPassword",
                    ResourceText(R.string.eos_cibo__error_password_requirements_message),
                )
            }

            if (inputErrors.isNotEmpty()) {
                throw InputErrorException(inputErrors)
            }

            // The token is sent both as the call's first argument and inside the request body.
            val result: PasswordChangeResult = accountManagementApi.setPassword(
                jwtToken,
                PasswordChangeRequest(jwtToken, oldPassword, newPassword)
            )

            when {
                result is PasswordChangeResult.FieldErrors -> {
                    // Either server error may be absent, and nulls are dropped, so the list holds
                    // zero, one or two entries, with the new-password error first.
                    val errors = listOf(
                        result.newPasswordError?.let {
                            FieldErrorMapper.toValidationError(
                                it,
                                errorMessageMapper,
                                "newPassword"
                            )
                        },
                        result.oldPasswordError?.let {
                            FieldErrorMapper.toValidationError(
                                it,
                                errorMessageMapper,
                                "oldPassword"
                            )
                        },
                    ).filterNotNull()
                    throw InputErrorException(errors)
                }

                // A rejection is reported as a wrong old password on the oldPassword field.
                result == PasswordChangeResult.Rejected -> {
                    throw InputErrorException(
                        listOf(
                            ValidationError2.Text(
                                "oldPassword",
                                ResourceText(R.string.eos_cibo__error_old_password_wrong),
                            ),
                        ),
                    )
                }

                // On success the block ends without an error, and the function returns normally.
                result == PasswordChangeResult.Success -> {}
            }
        }
    }
}
