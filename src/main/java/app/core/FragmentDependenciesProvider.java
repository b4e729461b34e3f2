/*
 * Dagger factory for GetCheckOutLocationUsecase. The constructor only stores seven providers, and
 * none of them is called until get() builds the use case from a transaction repository, an upload
 * inhibitor, a repository, analytics, an event logger, the app config and a CoroutineContext.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

/**
 * Builds a new GetCheckOutLocationUsecase on every get(), resolving all seven dependencies again each time.
 */
public final class FragmentDependenciesProvider implements dagger.internal.Factory<GetCheckOutLocationUsecase> {
	public final Provider<TransactionRepository> transactionRepositoryProvider;
	public final Provider<UploadInhibitor> uploadInhibitorProvider;
	public final Provider<Repository> repositoryProvider;
	public final Provider<Analytics> analyticsProvider;
	public final Provider<EventLogger> eventLoggerProvider;
	public final Provider<AppConfig> appConfigProvider;
	/**
	 * Supplies the CoroutineContext that is handed to the use case as its last argument.
	 */
	public final Provider<CoroutineContext> ioDispatcherProvider;

	/**
	 * Two parameter names differ from the fields they fill: transactionProcessor is stored as
	 * transactionRepositoryProvider, and serviceGateway as repositoryProvider. The parameter order
	 * matches the argument order used in get().
	 */
	public FragmentDependenciesProvider(
			Provider<TransactionRepository> transactionProcessor,
			Provider<UploadInhibitor> uploadInhibitor,
			Provider<Repository> serviceGateway,
			Provider<Analytics> analytics,
			Provider<EventLogger> eventLogger,
			Provider<AppConfig> appConfigProvider,
			Provider<CoroutineContext> ioDispatcherProvider) {
		this.transactionRepositoryProvider = transactionProcessor;
		this.uploadInhibitorProvider = uploadInhibitor;
		this.repositoryProvider = serviceGateway;
		this.analyticsProvider = analytics;
		this.eventLoggerProvider = eventLogger;
		this.appConfigProvider = appConfigProvider;
		this.ioDispatcherProvider = ioDispatcherProvider;
	}

	@Override
	public final GetCheckOutLocationUsecase get() {
		// Arguments follow the GetCheckOutLocationUsecase parameter order. Swapping two of the same type
		// would still compile.
		return new GetCheckOutLocationUsecase(
				this.transactionRepositoryProvider.get(),
				this.uploadInhibitorProvider.get(),
				this.repositoryProvider.get(),
				this.analyticsProvider.get(),
				this.eventLoggerProvider.get(),
				this.appConfigProvider.get(),
				this.ioDispatcherProvider.get());
	}
}
