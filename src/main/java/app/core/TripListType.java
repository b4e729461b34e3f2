/*
 * Gson type token describing a List of LocationModel for generic deserialization.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class TripListType extends TypeToken<List<LocationModel>> {
    public TripListType() {
    }
}
