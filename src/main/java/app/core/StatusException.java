/*
 * Concrete exception that carries a Play services Status and passes it unchanged to the base
 * class.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public final class StatusException extends StatusBasedException {
    public StatusException(Status status) {
        super(status);
    }
}
