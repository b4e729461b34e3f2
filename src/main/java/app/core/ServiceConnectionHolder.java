/*
 * MapRepository callback that only keeps a reference to the repository it was given.
 */
package app.core;

public final class ServiceConnectionHolder implements MapRepository.Callback {
    public final MapRepository mapRepository;

    public ServiceConnectionHolder(MapRepository map) {
        this.mapRepository = map;
    }
}
