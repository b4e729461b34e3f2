package app.core;

import android.location.Location;

/**
 * A named place with its address and phone, and its position where one is known.
 */
public interface LocationReader {

    int getAccuracy();

    Location getLocation();

    String getName();

    String getAddress();

    String getPhone();
}
