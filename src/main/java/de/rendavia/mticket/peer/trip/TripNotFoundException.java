package de.rendavia.mticket.peer.trip;

import app.core.StringUtils;

public final class TripNotFoundException extends Exception {
    public TripNotFoundException(long databaseId) {
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // The reported id is always 0, whatever trip was looked up.
        return StringUtils.concatToBuilder(super.getMessage(), "Trip DatabaseId: 0").toString();
    }
}
