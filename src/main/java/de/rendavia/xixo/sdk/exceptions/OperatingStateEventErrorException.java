/*
 * Checked exception that wraps a dashboard issue, builds its message from the issue's type and
 * string form, and enriches toString with the issue's fields.
 */
package de.rendavia.xixo.sdk.exceptions;

import kotlin.jvm.internal.Intrinsics;
import app.core.DashboardIssue;

public final class OperatingStateEventErrorException extends Exception {
    public final DashboardIssue operatingState;

    public OperatingStateEventErrorException(DashboardIssue operatingStateEvent) {
        // The issue is read while the message is built, before the null check on the next line, so
        // a null issue throws NullPointerException here.
        super("Operating State Event Error: " + operatingStateEvent.type.name() + " | " + operatingStateEvent);
        Intrinsics.checkNotNullParameter(operatingStateEvent, "operatingStateEvent");
        this.operatingState = operatingStateEvent;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        // Appends the issue's type, status and details, each labelled, to the default
        // class-name-and-message text, so the type appears twice.
        String strToString = super.toString();
        DashboardIssue operatingStateEvent = this.operatingState;
        String str = strToString + " | EventType: " + operatingStateEvent.type + ", StatusLevel: " + operatingStateEvent.status + ", Additions: " + operatingStateEvent.details;
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
        return str;
    }
}
