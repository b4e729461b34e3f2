/*
 * Exposes a Play services Status for the implementing object.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public interface HasStatus {
    public Status getStatus();
}
