/*
 * Dagger factory for FieldDeviceUpdater. It holds six providers, and on each get it takes one
 * value from every provider and passes them to newInstance. newInstance calls the updater's
 * constructor with the same six arguments in the same order. create and the constructor only store
 * providers, so nothing is built until get runs.
 */
package app.core;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class FieldDeviceUpdaterFactory implements Factory<FieldDeviceUpdater> {
    /**
     * The beacon API arrives wrapped in CachedProvider, and that wrapper is handed to the updater
     * as is.
     */
    private final Provider<CachedProvider<BeaconApi>> fieldDevicesApiProvider;
    private final Provider<BeaconStore> fieldDeviceRepositoryProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ExceptionUtil> exceptionUtilProvider;
    /**
     * The two CoroutineContext providers share a type and differ only by position. Swapping
     * computeContextProvider and ioContextProvider in a call would still compile but hand the
     * updater the contexts in reversed roles.
     */
    private final Provider<CoroutineContext> computeContextProvider;
    private final Provider<CoroutineContext> ioContextProvider;

    public FieldDeviceUpdaterFactory(Provider<CachedProvider<BeaconApi>> fieldDevicesApiProvider, Provider<BeaconStore> fieldDeviceRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ExceptionUtil> exceptionUtilProvider, Provider<CoroutineContext> computeContextProvider, Provider<CoroutineContext> ioContextProvider) {
        this.fieldDevicesApiProvider = fieldDevicesApiProvider;
        this.fieldDeviceRepositoryProvider = fieldDeviceRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.exceptionUtilProvider = exceptionUtilProvider;
        this.computeContextProvider = computeContextProvider;
        this.ioContextProvider = ioContextProvider;
    }

    @Override
    public FieldDeviceUpdater get() {
        // Values are passed in newInstance's parameter order, with the compute context before the
        // io context at the end.
        return newInstance(fieldDevicesApiProvider.get(), fieldDeviceRepositoryProvider.get(), sharedPreferencesProvider.get(), exceptionUtilProvider.get(), computeContextProvider.get(), ioContextProvider.get());
    }

    public static FieldDeviceUpdaterFactory create(Provider<CachedProvider<BeaconApi>> fieldDevicesApiProvider, Provider<BeaconStore> fieldDeviceRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ExceptionUtil> exceptionUtilProvider, Provider<CoroutineContext> computeContextProvider, Provider<CoroutineContext> ioContextProvider) {
        return new FieldDeviceUpdaterFactory(fieldDevicesApiProvider, fieldDeviceRepositoryProvider, sharedPreferencesProvider, exceptionUtilProvider, computeContextProvider, ioContextProvider);
    }

    /**
     * Builds a new updater on every call; this factory caches nothing.
     */
    public static FieldDeviceUpdater newInstance(CachedProvider<BeaconApi> fieldDevicesApi, BeaconStore fieldDeviceRepository, SharedPreferences sharedPreferences, ExceptionUtil exceptionUtil, CoroutineContext computeContext, CoroutineContext ioContext) {
        return new FieldDeviceUpdater(fieldDevicesApi, fieldDeviceRepository, sharedPreferences, exceptionUtil, computeContext, ioContext);
    }
}
