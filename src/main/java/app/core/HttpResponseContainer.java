/*
 * Pairs a response object with the type it is expected to have. Both values are required to be
 * non-null and take part in equality, hashing and the string form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResponseContainer {

    public final ResponseType expectedType;

    public final Object response;

    /**
     * Both arguments are checked for null here, which lets hashCode call hashCode on them without
     * further checks.
     */
    public HttpResponseContainer(ResponseType responseType, Object obj) {
        Intrinsics.checkNotNullParameter(responseType, "expectedType");
        Intrinsics.checkNotNullParameter(obj, "response");
        this.expectedType = responseType;
        this.response = obj;
    }

    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (!(obj instanceof HttpResponseContainer)){
            return false;
        }
        HttpResponseContainer httpResponseContainer = (HttpResponseContainer) obj;
        if (!Intrinsics.areEqual(this.expectedType, httpResponseContainer.expectedType)){
            return false;
        }
        return Intrinsics.areEqual(this.response, httpResponseContainer.response);
    }

    /**
     * Combines the two hashes with multiplier 31. For example, hashes 2 and 5 give 5 + 2 × 31 =
     * 67.
     */
    public int hashCode() {
        int hashCode = this.expectedType.hashCode();
        return this.response.hashCode() + (hashCode * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("HttpResponseContainer(expectedType=");
        sb.append(this.expectedType);
        sb.append(", response=");
        sb.append(this.response);
        sb.append(')');
        return sb.toString();
    }
}
