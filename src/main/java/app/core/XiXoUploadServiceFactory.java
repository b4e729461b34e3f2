/*
 * Dagger factory for UploadService: the constructor only stores nine providers, and get resolves
 * each of them once per call, in declaration order, before newInstance builds a new
 * XiXoUploadServiceImpl from the values. The result is typed as the UploadService interface, so
 * callers do not see the implementation class.
 */
package app.core;

import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Builds the upload service over the four data uploaders.
 */
public final class XiXoUploadServiceFactory implements Factory<UploadService> {
    /**
     * Injected as a whole Set; its size and members come from the binding, not from this factory.
     */
    private final Provider<Set<TicketRepository>> contributorsProvider;
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<DeviceIdentityProvider> environmentServiceProvider;
    private final Provider<ItemSourceImpl> xiXoUploadSchedulerProvider;
    private final Provider<ConfigurationRepositoryImpl> configProvider;
    private final Provider<StreamSource> syncStateServiceProvider;
    private final Provider<UploadInhibitor> uploadInhibitorProvider;
    private final Provider<PersistingEventLogger> eventLoggerProvider;
    /**
     * The dispatcher handed to the service as its IO context.
     */
    private final Provider<CoroutineDispatcher> ioContextProvider;

    /**
     * Argument order matters: create and newInstance take the same nine dependencies in this
     * order, and providers and values must line up position by position whenever one is added or
     * removed.
     */
    public XiXoUploadServiceFactory(Provider<Set<TicketRepository>> contributorsProvider, Provider<DataSource5> authServiceProvider, Provider<DeviceIdentityProvider> environmentServiceProvider, Provider<ItemSourceImpl> xiXoUploadSchedulerProvider, Provider<ConfigurationRepositoryImpl> configProvider, Provider<StreamSource> syncStateServiceProvider, Provider<UploadInhibitor> uploadInhibitorProvider, Provider<PersistingEventLogger> eventLoggerProvider, Provider<CoroutineDispatcher> ioContextProvider) {
        this.contributorsProvider = contributorsProvider;
        this.authServiceProvider = authServiceProvider;
        this.environmentServiceProvider = environmentServiceProvider;
        this.xiXoUploadSchedulerProvider = xiXoUploadSchedulerProvider;
        this.configProvider = configProvider;
        this.syncStateServiceProvider = syncStateServiceProvider;
        this.uploadInhibitorProvider = uploadInhibitorProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.ioContextProvider = ioContextProvider;
    }

    @Override
    public UploadService get() {
        // Every call resolves all nine providers again and returns a separate service object;
        // nothing is cached in this factory.
        return newInstance(contributorsProvider.get(), authServiceProvider.get(), environmentServiceProvider.get(), xiXoUploadSchedulerProvider.get(), configProvider.get(), syncStateServiceProvider.get(), uploadInhibitorProvider.get(), eventLoggerProvider.get(), ioContextProvider.get());
    }

    /**
     * Static entry that wraps the same nine providers in a new factory.
     */
    public static XiXoUploadServiceFactory create(Provider<Set<TicketRepository>> contributorsProvider, Provider<DataSource5> authServiceProvider, Provider<DeviceIdentityProvider> environmentServiceProvider, Provider<ItemSourceImpl> xiXoUploadSchedulerProvider, Provider<ConfigurationRepositoryImpl> configProvider, Provider<StreamSource> syncStateServiceProvider, Provider<UploadInhibitor> uploadInhibitorProvider, Provider<PersistingEventLogger> eventLoggerProvider, Provider<CoroutineDispatcher> ioContextProvider) {
        return new XiXoUploadServiceFactory(contributorsProvider, authServiceProvider, environmentServiceProvider, xiXoUploadSchedulerProvider, configProvider, syncStateServiceProvider, uploadInhibitorProvider, eventLoggerProvider, ioContextProvider);
    }

    public static UploadService newInstance(Set<TicketRepository> contributors, DataSource5 authService, DeviceIdentityProvider environmentService, ItemSourceImpl xiXoUploadScheduler, ConfigurationRepositoryImpl config, StreamSource syncStateService, UploadInhibitor uploadInhibitor, PersistingEventLogger eventLogger, CoroutineDispatcher ioContext) {
        // The values go to XiXoUploadServiceImpl in exactly the order received.
        return new XiXoUploadServiceImpl(contributors, authService, environmentService, xiXoUploadScheduler, config, syncStateService, uploadInhibitor, eventLogger, ioContext);
    }
}
