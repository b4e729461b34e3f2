/*
 * TrackingSource that is always disabled and returns null for both position and status.
 */
package app.core;

import androidx.datastore.preferences.protobuf.Syntax;

public final class NullStateImpl implements TrackingSource {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Message2 getPosition() {
        return null;
    }

    @Override
    public final Syntax getStatus() {
        return null;
    }
}
