/*
 * Error thrown for an auth error response, carrying an error code, an optional description and an
 * optional URI. equals, hashCode and toString are all based on these three fields, so two
 * instances holding the same error object and equal description and URI compare equal and hash
 * alike.
 */
package de.rendavia.mobility.auth.api;

import android.net.Uri;

import app.core.AuthErrorCode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exception when an auth request returns an error response.
 */
public final class AuthErrorResponseException extends AuthorizationException {

    public final AuthErrorCode error;
    public final String errorDescription;
    public final Uri errorUri;

    /**
     * Constructor.
     * @param error the error code.
     * @param errorDescription human readable description.
     * @param errorUri an optional URI to a human-readable error details page.
     */
    public AuthErrorResponseException(final AuthErrorCode error, final String errorDescription,
                                      final Uri errorUri) {
        this.error = error;
        this.errorDescription = errorDescription;
        this.errorUri = errorUri;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AuthErrorResponseException)) {
            return false;
        }

        AuthErrorResponseException that = (AuthErrorResponseException) o;

        // The error code is compared by reference, not with equals(), so equality needs the same
        // error instance on both sides.
        if (this.error != that.error) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal, so a description or URI missing on both
        // sides still matches.
        if (!Intrinsics.areEqual(errorDescription, that.errorDescription)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.errorUri, that.errorUri)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // error is dereferenced without a null check, so hashCode needs a non-null error; a null
        // description or URI adds 0, e.g. both null gives 961 * error.hashCode().
        int result = this.error.hashCode();
        result = 31 * result + (this.errorDescription != null
                ? this.errorDescription.hashCode()
                : 0);
        result = 31 * result + (this.errorUri != null ? this.errorUri.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthErrorResponseException(error=" + this.error + ", errorDescription=" +
                this.errorDescription + ", errorUri=" + this.errorUri + ")";
    }
}
