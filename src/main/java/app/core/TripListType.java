package app.core;

import java.util.List;

/**
 * Keeps List<LocationModel> available as a type token, since generics are erased at runtime.
 */
class TripListType extends TypeReference<List<LocationModel>> {
    public TripListType() {
    }
}
