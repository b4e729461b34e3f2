package de.rendavia.mticket;

import android.content.Context;

/**
 * A feature that tells whether it can be used on this device with the active backend.
 */
public interface FeatureAccessor {

    FeatureCheckerResult isAvailable(Context context);
}
