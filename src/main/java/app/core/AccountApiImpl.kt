/*
 * Sends login and token-refresh requests as JSON posts to the account token endpoints and returns
 * the decoded token response on success. Both methods turn off Ktor's automatic failure on non-2xx
 * statuses so they can read the error body first. Known failures become domain exceptions: invalid
 * credentials, a deactivated account, field errors, or an invalid token. Any other failure is
 * thrown as the exception built by createResponseException. The shared sensitiveKeys set decides
 * which field errors are passed on as an ErrorListException.
 */
package app.core

import de.rendavia.mobileapi.exception.AccountDeactivatedException
import de.rendavia.mobileapi.exception.ErrorListException
import de.rendavia.mobileapi.exception.InvalidCredentialsException
import de.rendavia.mobileapi.exception.oauth.InvalidTokenException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class AccountApiImpl(private val client: HttpClient, private val json: Json) : AccountApi {

    override suspend fun requestToken(request: LoginRequest): AuthTokensResponseDto {
        val response = client.post("account/token/request") {
            contentType(ContentType.Application.Json)
            setBody(request)
            // Without this, a non-success status would throw before the body could be inspected
            // for error codes.
            expectSuccess = false
        }
        if (!response.status.isSuccess()) {
            when (response.status) {
                HttpStatusCode.BadRequest -> {
                    // The body is read once as text so that both decoding attempts below parse the
                    // same string.
                    val errorBody = response.bodyAsText()
                    // The single error body is tried first; the error list is only read when it carries no error
                    val errorDto = try {
                        json.decodeFromString(ErrorBodyDto.Serializer.INSTANCE, errorBody)
                    } catch (e: SerializationException) {
                        // A body that is not a single-error object is not fatal; it falls through
                        // to list parsing.
                        null
                    }
                    val error = errorDto?.error
                    if (error == null) {
                        val errorDtos = try {
                            json.decodeFromString(ErrorListDto.serializer(), errorBody).errors
                        } catch (se: SerializationException) {
                            // An unparseable list becomes empty, so no check below matches and the
                            // generic exception at the end is thrown.
                            listOf()
                        }

                        // Order matters: if both codes are present, invalid credentials wins over
                        // a deactivated account.
                        if (errorDtos.any { it.errorCode == "INVALID_CREDENTIALS" }) {
                            throw InvalidCredentialsException()
                        }

                        if (errorDtos.any { it.errorCode == "ACCOUNT_DEACTIVATED" }) {
                            throw AccountDeactivatedException()
                        }

                        // The ref is lowercased before the lookup, so "Email" matches "email"; a
                        // null ref never matches.
                        if (errorDtos.any { it.ref?.lowercase() in sensitiveKeys }) {
                            throw ErrorListException(errorDtos)
                        }
                    } else if (error == "invalid_grant") {
                        throw InvalidCredentialsException()
                    }
                }
                HttpStatusCode.Unauthorized -> throw InvalidCredentialsException()
                else -> {}
            }
            // Reached for every failure status not thrown above, including 400 bodies that match
            // none of the checks.
            throw response.createResponseException()
        }
        return response.body()
    }

    override suspend fun refreshToken(request: RefreshTokenRequest): AuthTokensResponseDto {
        val response = client.post("account/token/refresh") {
            contentType(ContentType.Application.Json)
            setBody(request)
            expectSuccess = false
        }
        if (!response.status.isSuccess()) {
            when (response.status) {
                // On refresh, a 401 means the refresh token itself was rejected.
                HttpStatusCode.Unauthorized -> throw InvalidTokenException(
                    response.status.value,
                    response.createResponseException()
                )
                // Only an INVALID_CREDENTIALS code maps to an invalid token; any other listed
                // error falls through to the generic exception.
                HttpStatusCode.BadRequest -> response.parseErrorListResponse().forEach { error ->
                    if (error.errorCode == "INVALID_CREDENTIALS") {
                        throw InvalidTokenException(response.status.value, response.createResponseException())
                    }
                }
                else -> {}
            }
            throw response.createResponseException()
        }
        return response.body()
    }

    companion object{
        /**
         * Field refs are compared in lowercase against these names.
         */
        val sensitiveKeys = setOf("email", "password")
    }

}
