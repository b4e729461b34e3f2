/*
 * Wraps the customer account endpoints in suspend calls over a Ktor HttpClient; each method builds
 * an HttpRequestBuilder, pairs it with the client in an HttpStatement and executes it. The four
 * methods that send a request body choose how to attach it in the same way. createCustomer,
 * setPassword and setEmail turn off expectSuccess and map failure responses themselves, into an
 * ErrorListException, a result subtype or createResponseException. deleteAccount and resetPassword
 * leave expectSuccess at the client's setting and read the response body as Unit.
 */
@file:OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)

package app.core

import de.rendavia.mobileapi.exception.ErrorListException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo

/**
 * All requests use relative paths, so the base URL and serialization come from how the injected
 * client is configured.
 */
internal class AccountManagementApiImpl(
        private val client: HttpClient
) : AccountManagementApi {

    companion object {
        // Errors on these fields are passed to the caller as an ErrorListException.
        @JvmField
        val ACCOUNT_FIELD_NAMES: Set<String> = setOf("email", "password", "authUID")
    }

    public override suspend fun createCustomer(request: AccountCreateRequest?): AccountCustomerResponseContainer {
        val _response = HttpStatement(HttpRequestBuilder().apply {
            url("account/customer")
            // With expectSuccess off, a non-2xx response comes back as a normal response and not
            // as an exception, so the status check below can read its error list.
            expectSuccess = false
            contentType(
                    ContentType.Application.Json
            )
            // A null request still sends a body, an empty set, and still records the
            // AccountCreateRequest type on the builder through ListHashUtils.emitRequest.
            if (request == null) {
                body = emptySet<Unit>()
                val requestType = typeOf<AccountCreateRequest>()
                ListHashUtils.emitRequest(requestType.javaType, AccountCreateRequest::class, requestType,
                        this)
            } else when (request) {
                is MetadataSource -> {
                    body = request
                    // A MetadataSource body skips the type registration, and bodyType is cleared
                    // instead.
                    bodyType = null
                }
                else -> {
                    body = request
                    val requestType = typeOf<AccountCreateRequest>()
                    ListHashUtils.emitRequest(requestType.javaType, AccountCreateRequest::class, requestType,
                            this)
                }
            }
            method = HttpMethod.Post
        }, client).execute()
        // Any status outside 2xx is treated as an error here.
        if (!_response.status.isSuccess()) {
            val errorList = _response.parseErrorListResponse()
            // For example, if normalizeFieldName maps one ref in the list to "password", the whole
            // list is thrown as an ErrorListException; if every ref maps outside the set, the code
            // falls through to the generic exception.
            if (errorList.any { error ->
                        ACCOUNT_FIELD_NAMES.contains(error.ref?.let { normalizeFieldName(it) })
                    }) {
                throw ErrorListException(errorList)
            }
            throw createResponseException(
                    _response
            )
        }
        // The TypeInfo carries the KClass, the Java type and the KType, so the client can
        // deserialize into the container class.
        val responseType = typeOf<AccountCustomerResponseContainer>()
        return _response.call.bodyNullable(
                TypeInfo(AccountCustomerResponseContainer::class, responseType.javaType, responseType)
        ) as AccountCustomerResponseContainer
    }

    public override suspend fun setPassword(authUID: String, request: PasswordChangeRequest):
            PasswordChangeResult {
        // run lets the when expression below be the method's return value, and its failure branch
        // throws.
        return run {
            val _response = HttpStatement(HttpRequestBuilder().apply {
                url("account/customer/${authUID}/password")
                expectSuccess = false
                contentType(
                        ContentType.Application.Json
                )
                if (request == null) {
                    body = emptySet<Unit>()
                    val requestType = typeOf<PasswordChangeRequest>()
                    ListHashUtils.emitRequest(requestType.javaType, PasswordChangeRequest::class, requestType,
                            this)
                } else when (request) {
                    is MetadataSource -> {
                        body = request
                        bodyType = null
                    }
                    else -> {
                        body = request
                        val requestType = typeOf<PasswordChangeRequest>()
                        ListHashUtils.emitRequest(requestType.javaType, PasswordChangeRequest::class, requestType,
                                this)
                    }
                }
                method = HttpMethod.Put
            }, client).execute()
            val _status = _response.status
            // A 403 is answered with Rejected before the body is parsed, so a forbidden response
            // never reaches the field lookup.
            when {
                _status.isSuccess() -> PasswordChangeResult.Success
                _status == HttpStatusCode.Forbidden -> PasswordChangeResult.Rejected
                else -> {
                    val errorList = _response.parseErrorListResponse()
                    // If the server reports the old password under "password" and not under
                    // "oldPassword", that error is still returned as the old-password error.
                    val oldPasswordError = FieldMapper.findFieldError(errorList, "oldPassword")
                            ?: FieldMapper.findFieldError(errorList, "password")
                    val newPasswordError = FieldMapper.findFieldError(errorList, "newPassword")
                    // If a 400 carries errors only on "newPassword", the result is
                    // FieldErrors(null, thatError); a list with neither field makes the call
                    // throw.
                    if (oldPasswordError != null || newPasswordError != null) {
                        PasswordChangeResult.FieldErrors(oldPasswordError,newPasswordError)
                    } else throw createResponseException(
                            _response
                    )
                }
            }
        }
    }

    public override suspend fun setEmail(authUID: String, request: EmailChangeRequest): AuthResult {
        return run {
            val _response = HttpStatement(HttpRequestBuilder().apply {
                url("account/customer/${authUID}/email")
                expectSuccess = false
                contentType(
                        ContentType.Application.Json
                )
                if (request == null) {
                    body = emptySet<Unit>()
                    val requestType = typeOf<EmailChangeRequest>()
                    ListHashUtils.emitRequest(requestType.javaType, EmailChangeRequest::class, requestType,
                            this)
                } else when (request) {
                    is MetadataSource -> {
                        body = request
                        bodyType = null
                    }
                    else -> {
                        body = request
                        val requestType = typeOf<EmailChangeRequest>()
                        ListHashUtils.emitRequest(requestType.javaType, EmailChangeRequest::class, requestType,
                                this)
                    }
                }
                method = HttpMethod.Put
            }, client).execute()
            // Mirrors setPassword, but the outcomes are AuthResult values: 2xx gives AuthSuccess
            // and 403 gives InvalidInputResult.
            val _status = _response.status
            when {
                _status.isSuccess() -> AuthResult.AuthSuccess.INSTANCE
                _status == HttpStatusCode.Forbidden -> AuthResult.InvalidInputResult.INSTANCE
                else -> {
                    val errorList = _response.parseErrorListResponse()
                    // "email" is tried before "newEmail", so when both are present the error on
                    // "email" wins.
                    val newEmailError = FieldMapper.findFieldError(errorList, "email")
                            ?: FieldMapper.findFieldError(errorList, "newEmail")
                    // The password check used to authorize the change is read from "password"
                    // first and from "oldPassword" only if that is absent.
                    val emailOrPasswordError = FieldMapper.findFieldError(errorList, "password")
                            ?: FieldMapper.findFieldError(errorList, "oldPassword")
                    // For example, errors on "newEmail" and "oldPassword" give
                    // CredentialsError(newEmailError, passwordError); any other error list is
                    // rethrown as a response exception.
                    if (newEmailError != null || emailOrPasswordError != null) {
                        AuthResult.CredentialsError(newEmailError,emailOrPasswordError)
                    } else throw createResponseException(
                            _response
                    )
                }
            }
        }
    }

    public override suspend fun deleteAccount(authUID: String): Unit {
        // No body is attached to the DELETE. Status handling is left to the client's expectSuccess
        // setting.
        val _response = HttpStatement(HttpRequestBuilder().apply {
            url("account/customer/${authUID}")
            contentType(
                    ContentType.Application.Json
            )
            method = HttpMethod.Delete
        }, client).execute()
        // The response is read as Unit, so any content the server returns is discarded, and the
        // method only completes or throws.
        val responseType = typeOf<Unit>()
        _response.call.bodyNullable(TypeInfo(Unit::class, responseType.javaType, responseType)) as Unit
    }

    /**
     * Starts a forgotten-password flow; no user ID appears in the path, so the account is
     * identified only by what the request body carries.
     */
    public override suspend fun resetPassword(request: PasswordResetRequest?): Unit {
        val _response = HttpStatement(HttpRequestBuilder().apply {
            url("account/password/forgotten")
            contentType(
                    ContentType.Application.Json
            )
            // The body is chosen by the same null, MetadataSource or typed rules as in
            // createCustomer.
            if (request == null) {
                body = emptySet<Unit>()
                val requestType = typeOf<PasswordResetRequest>()
                ListHashUtils.emitRequest(requestType.javaType, PasswordResetRequest::class, requestType,
                        this)
            } else when (request) {
                is MetadataSource -> {
                    body = request
                    bodyType = null
                }
                else -> {
                    body = request
                    val requestType = typeOf<PasswordResetRequest>()
                    ListHashUtils.emitRequest(requestType.javaType, PasswordResetRequest::class, requestType,
                            this)
                }
            }
            method = HttpMethod.Post
        }, client).execute()
        // As in deleteAccount, success yields Unit and errors surface only through the client's
        // own response validation.
        val responseType = typeOf<Unit>()
        _response.call.bodyNullable(TypeInfo(Unit::class, responseType.javaType, responseType)) as Unit
    }
}
