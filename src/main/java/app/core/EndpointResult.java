/*
 * Models the outcome of an endpoint call as one of three nested value types.
 * AuthorizationEndpointResult holds a result, a status code and a dynamic-content flag,
 * EmptyResponse holds only a status code, and ResponseResult holds a required result and a status
 * code. Each type defines equals, hashCode and toString over all of its fields, so two results
 * with the same fields compare equal and print as "Name(field=value, ...)".
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class EndpointResult<T> {

    public static final class AuthorizationEndpointResult<T> extends EndpointResult<T> {
        public final T result;
        public final int statusCode;
        public final boolean isDynamicContentRequired;

        public AuthorizationEndpointResult(final int statusCode, final T result, final boolean isDynamicContentRequired) {
            this.result = result;
            this.statusCode = statusCode;
            this.isDynamicContentRequired = isDynamicContentRequired;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthorizationEndpointResult)) {
                return false;
            }
            final AuthorizationEndpointResult<? extends T> authorizationEndpointResult = (AuthorizationEndpointResult<? extends T>)o;
            // The results are compared with Intrinsics.areEqual, which treats two nulls as equal;
            // the status code and the flag must then match exactly.
            return Intrinsics.areEqual(this.result, authorizationEndpointResult.result) && this.statusCode == authorizationEndpointResult.statusCode && this.isDynamicContentRequired == authorizationEndpointResult.isDynamicContentRequired;
        }

        @Override
        public final int hashCode() {
            // Combines the fields with multiplier 31, with the flag counting as 1 or 0; e.g.
            // result hash 5, status 200 and flag true give (5*31+200)*31+1 = 11006.
            return (this.result.hashCode() * 31 + this.statusCode) * 31 + (this.isDynamicContentRequired ? 1 : 0);
        }

        @Override
        public final String toString() {
            final T result = this.result;
            final int statusCode = this.statusCode;
            final boolean isDynamicContentRequired = this.isDynamicContentRequired;
            final StringBuilder sb = new StringBuilder();
            sb.append("AuthorizationEndpointResult(result=");
            sb.append(result);
            sb.append(", statusCode=");
            sb.append(statusCode);
            sb.append(", isDynamicContentRequired=");
            sb.append(isDynamicContentRequired);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Extends the raw EndpointResult type, so it carries no payload and can stand in for an
     * EndpointResult of any payload type.
     */
    public static final class EmptyResponse extends EndpointResult {
        public final int statusCode;

        public EmptyResponse(final int statusCode) {
            this.statusCode = statusCode;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmptyResponse)) {
                return false;
            }
            final EmptyResponse emptyResponse = (EmptyResponse)o;
            return this.statusCode == emptyResponse.statusCode;
        }

        @Override
        public final int hashCode() {
            // The status code alone serves as the hash, e.g. 204 hashes to 204, which is
            // consistent with equals comparing only the code.
            return this.statusCode;
        }

        @Override
        public final String toString() {
            final int statusCode = this.statusCode;
            final StringBuilder sb = new StringBuilder();
            sb.append("EmptyResponse(statusCode=");
            sb.append(statusCode);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ResponseResult<T> extends EndpointResult<T> {
        public final T result;
        public final int statusCode;

        public ResponseResult(final int statusCode, final T result) {
            // Construction fails at once on a null result, so hashCode and getResult can rely on a
            // non-null value.
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
            this.statusCode = statusCode;
        }

        public final T getResult() {
            return this.result;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResponseResult)) {
                return false;
            }
            final ResponseResult<? extends T> responseResult = (ResponseResult<? extends T>)o;
            return Intrinsics.areEqual(this.result, responseResult.result) && this.statusCode == responseResult.statusCode;
        }

        @Override
        public final int hashCode() {
            // E.g. result hash 5 and status 200 give 5*31+200 = 355.
            return this.result.hashCode() * 31 + this.statusCode;
        }

        @Override
        public final String toString() {
            final T result = this.result;
            final int statusCode = this.statusCode;
            final StringBuilder sb = new StringBuilder();
            sb.append("ResponseResult(result=");
            sb.append(result);
            sb.append(", statusCode=");
            sb.append(statusCode);
            sb.append(")");
            return sb.toString();
        }
    }
}
