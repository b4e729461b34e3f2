/*
 * Dagger factory for DeviceInfo: each get asks the context provider for a context and builds a new
 * DeviceInfo, whose constructor runs init and so reads the hashed device id straight away.
 */
package app.core;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoProvider implements Factory<DeviceInfo> {
    private final Provider<Context> contextProvider;

    public DeviceInfoProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceInfo get() {
        return newInstance(contextProvider.get());
    }

    public static DeviceInfoProvider create(Provider<Context> contextProvider) {
        return new DeviceInfoProvider(contextProvider);
    }

    public static DeviceInfo newInstance(Context context) {
        return new DeviceInfo(context);
    }
}
