/*
 * Builds a code verifier on the compute context by lowercasing codeVerifierSpecs and passing its
 * characters through two extension steps.
 */
package app.core

import kotlinx.coroutines.withContext

private suspend fun AuthorizationPresenterImpl.generateCodeVerifier(): String =
    withContext(computeContext) {
        codeVerifierSpecs.lowercase()
            .toCharArray()
            .randomizedCodeVerifierInCaseOf()
            .generateCodeVerifierDependingOn()
    }
