/*
 * Dagger factory that wraps the provided WorkManager in an ItemSourceImpl; get resolves the
 * provider on each call, so each call builds a new ItemSourceImpl.
 */
package app.core;

import androidx.work.WorkManager;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The scheduler of the upload work that the upload service enqueues.
 */
public final class XiXoUploadSchedulerFactory implements Factory<ItemSourceImpl> {
    private final Provider<WorkManager> workManagerProvider;

    /**
     * Holds the provider unresolved until get.
     */
    public XiXoUploadSchedulerFactory(Provider<WorkManager> workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public ItemSourceImpl get() {
        return newInstance(workManagerProvider.get());
    }

    public static XiXoUploadSchedulerFactory create(Provider<WorkManager> workManagerProvider) {
        return new XiXoUploadSchedulerFactory(workManagerProvider);
    }

    /**
     * Builds one directly from a WorkManager, without a provider.
     */
    public static ItemSourceImpl newInstance(WorkManager workManager) {
        return new ItemSourceImpl(workManager);
    }
}
