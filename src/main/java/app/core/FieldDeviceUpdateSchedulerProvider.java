/*
 * Provider that builds a new FieldDeviceUpdateScheduler on every get call, taking a WorkManager
 * from the injected provider each time.
 */
package app.core;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class FieldDeviceUpdateSchedulerProvider implements Provider {

    public final Provider<WorkManager> provider;


    public FieldDeviceUpdateSchedulerProvider(Provider provider) {
        this.provider = provider;
    }


    @Override
    public final Object get() {
        return new FieldDeviceUpdateScheduler(this.provider.get());
    }
}
