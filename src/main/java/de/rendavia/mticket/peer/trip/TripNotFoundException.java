package de.rendavia.mticket.peer.trip;

import app.core.StringUtils;

public final class TripNotFoundException extends Exception {
    private final long databaseId;

    public TripNotFoundException(long databaseId) {
        this.databaseId = databaseId;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // The reported id is the id of the trip that was looked up.
        return StringUtils.concatToBuilder(super.getMessage(), "Trip DatabaseId: " + databaseId).toString();
    }
}
