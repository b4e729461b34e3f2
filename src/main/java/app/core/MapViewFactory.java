/*
 * Nested Factory builds instances from a context, callbacks, data source, resolver and ZoneId;
 * subclasses supply createMapBuilder's assisted factory.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;

@RuntimeMarker
public abstract class MapViewFactory {
    public interface Factory {
        MapViewFactory create(Context context, NavigationCallbacks navigationCallbacks, CarsharingDataSource carsharingDataSource, Resolver resolver, ZoneId zoneId);
    }

    public abstract InjectingViewModelFactory.AssistedFactory createMapBuilder();
}
