/*
 * Dagger factory that looks up the system SensorManager from the injected Context on each get.
 */
package app.core;

import android.content.Context;
import android.hardware.SensorManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class SensorManagerFactory implements Factory<SensorManager> {
    private final Provider<Context> contextProvider;

    public SensorManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SensorManager get() {
        return newInstance(contextProvider.get());
    }

    public static SensorManagerFactory create(Provider<Context> contextProvider) {
        return new SensorManagerFactory(contextProvider);
    }

    public static SensorManager newInstance(Context context) {
        // checkNotNullFromProvides throws NullPointerException when getSystemService returns null,
        // so a missing sensor service fails at injection rather than at first use.
        return Preconditions.checkNotNullFromProvides((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }
}
