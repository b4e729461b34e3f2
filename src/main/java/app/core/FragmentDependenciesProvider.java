package app.core;

import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

/**
 * Builds a new LocationUploader on every get(), resolving all seven dependencies again each time.
 */
public final class FragmentDependenciesProvider implements Provider {
	public final Provider<TransactionRepository> transactionRepositoryProvider;
	public final Provider<UploadInhibitor> uploadInhibitorProvider;
	public final Provider<Repository> repositoryProvider;
	public final Provider<Analytics> analyticsProvider;
	public final Provider<EventLogger> eventLoggerProvider;
	public final Provider<AppConfig> appConfigProvider;
	public final Provider<CoroutineContext> ioDispatcherProvider;

	public FragmentDependenciesProvider(
			Provider transactionProcessor,
			Holder2 uploadInhibitor,
			RepositoryProvider serviceGateway,
			Provider analytics,
			Provider eventLogger,
			Provider appConfigProvider,
			Provider ioDispatcherProvider) {
		this.transactionRepositoryProvider = transactionProcessor;
		this.uploadInhibitorProvider = uploadInhibitor;
		// Unchecked cast, so the passed provider must yield a Repository or get() throws
		// ClassCastException.
		this.repositoryProvider = (Provider<Repository>) (Provider) serviceGateway;
		this.analyticsProvider = analytics;
		this.eventLoggerProvider = eventLogger;
		this.appConfigProvider = appConfigProvider;
		this.ioDispatcherProvider = ioDispatcherProvider;
	}

	@Override
	public final Object get() {
		// Arguments follow the LocationUploader parameter order. Swapping two of the same type
		// would still compile.
		return new LocationUploader(
				this.transactionRepositoryProvider.get(),
				this.uploadInhibitorProvider.get(),
				this.repositoryProvider.get(),
				this.analyticsProvider.get(),
				this.eventLoggerProvider.get(),
				this.appConfigProvider.get(),
				this.ioDispatcherProvider.get());
	}
}
