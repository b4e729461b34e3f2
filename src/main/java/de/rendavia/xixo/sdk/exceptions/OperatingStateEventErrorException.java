package de.rendavia.xixo.sdk.exceptions;

import app.core.Intrinsics;
import app.core.OperatingStateEvent;

public final class OperatingStateEventErrorException extends Exception {
    public final OperatingStateEvent operatingState;

    public OperatingStateEventErrorException(OperatingStateEvent operatingStateEvent) {
        // The message is built before the null check, so a null event fails here with
        // NullPointerException instead.
        super("Operating State Event Error: " + operatingStateEvent.type.name() + " | " + operatingStateEvent);
        Intrinsics.checkNotNullParameter(operatingStateEvent, "operatingStateEvent");
        this.operatingState = operatingStateEvent;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        // Appends the type, status level and additions to the standard text; the message already
        // includes the event's own string.
        String strToString = super.toString();
        OperatingStateEvent operatingStateEvent = this.operatingState;
        String str = strToString + " | EventType: " + operatingStateEvent.type + ", StatusLevel: " + operatingStateEvent.statusLevel + ", Additions: " + operatingStateEvent.additions;
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
        return str;
    }
}
