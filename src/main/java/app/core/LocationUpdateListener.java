/*
 * Marker interface adding nothing to the platform LocationListener callbacks.
 */
package app.core;

import android.location.LocationListener;

public interface LocationUpdateListener extends LocationListener {
}
