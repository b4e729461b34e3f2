/*
 * Unchecked exception holding a set of API error reasons; its message is that set's string form,
 * in enum declaration order, and an empty set prints as [].
 */
package de.rendavia.xixo.sdk.exceptions;

import app.core.ApiErrorReason;

import java.util.Collection;
import java.util.EnumSet;

public final class XiXoApiException extends RuntimeException {
    public final Collection<ApiErrorReason> reasons;

    public XiXoApiException(EnumSet reasons) {
        this.reasons = reasons;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.reasons.toString();
    }
}
