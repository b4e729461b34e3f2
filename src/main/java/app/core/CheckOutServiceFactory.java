/*
 * Stores ten javax.inject providers passed to its constructor. It calls get on none of them, so
 * building this object creates no dependency.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class CheckOutServiceFactory {
    public final Provider<CheckOutAllowanceService> checkOutAllowanceServiceProvider;
    public final Provider<CheckOutStateContext> checkOutStateContextProvider;
    public final Provider<Context> contextProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<KeepAliveStateTracker> keepAliveStateTrackerProvider;
    public final Provider<RemoteCallHandler> remoteCallHandlerProvider;
    public final Provider<Repository> repositoryProvider;
    public final Provider<SchedulerBundle> schedulerBundleProvider;
    public final Provider<TransactionRepository> transactionRepositoryProvider;
    public final Provider<TravelReadinessService> travelReadinessServiceProvider;

    /**
     * The parameters arrive in a different order from the field declarations, so each argument
     * maps by the assignments below, not by field order. componentFactory4 and repositoryProvider
     * are cast through the raw Provider type. These generic casts are unchecked, so a wrong
     * element type would only appear as a ClassCastException when a value taken from that provider
     * is used.
     */
    public CheckOutServiceFactory(Provider provider, Holder2 holder2, Provider provider2, ComponentFactory4 componentFactory4, Provider provider3, Provider provider4, Supplier2 supplier2, Provider provider5, RepositoryProvider repositoryProvider, Provider provider6) {
        this.transactionRepositoryProvider = provider;
        this.checkOutStateContextProvider = holder2;
        this.remoteCallHandlerProvider = provider2;
        this.travelReadinessServiceProvider = (Provider<TravelReadinessService>) (Provider) componentFactory4;
        this.checkOutAllowanceServiceProvider = provider3;
        this.schedulerBundleProvider = provider4;
        this.contextProvider = supplier2;
        this.eventLoggerProvider = provider5;
        this.repositoryProvider = (Provider<Repository>) (Provider) repositoryProvider;
        this.keepAliveStateTrackerProvider = provider6;
    }
}
