/*
 * Describes what the check-in component hands to its host and how it fills the fields of the
 * objects it cannot construct itself. The host asks for three services through getters. Broadcast
 * receivers, workers and the keep-alive service, which the platform instantiates, are passed to an
 * inject method so the component can set their dependencies. The nested factory contract is the
 * single way to build a component from the host's context and collaborators.
 */
package app.core;

import android.content.Context;
import de.rendavia.xixo.sdk.internal.StartupBroadcastReceiver;
import de.rendavia.xixo.sdk.internal.common.sync.SyncStateOfflineThresholdWorker;
import de.rendavia.xixo.sdk.internal.configuration.UpdateConfigurationWorker;
import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllFieldDevicesWorker;
import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllStopAreasWorker;
import de.rendavia.xixo.sdk.internal.travel.inactivity.InactivityDeactivationWorker;
import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessRenewalWorker;
import de.rendavia.xixo.sdk.internal.travel.readiness.job.TravelReadinessVerifyWorker;
import de.rendavia.xixo.sdk.internal.travel.tariff.job.UploadTariffSelectionWorker;
import de.rendavia.xixo.sdk.internal.xixo.backend.jobs.XiXoUploadWorker;
import de.rendavia.xixo.sdk.internal.xixo.sensor.activity.gms.GmsActivityBroadcastReceiver;

/**
 * The check-in SDK component, as the host sees it.
 */
public interface AppComponentContract {

    /**
     * Entry point of the SDK's operations as the host calls them.
     */
    ServiceFacade getServiceFacade();

    LogUploadService getLogUploadService();

    BestPriceService getBestPriceService();

    /**
     * Each inject method fills the fields of the given instance, and it must run before that
     * instance uses them.
     */
    void injectStartupBroadcastReceiver(StartupBroadcastReceiver receiver);

    void injectUpdateAllFieldDevicesWorker(UpdateAllFieldDevicesWorker worker);

    void injectUpdateAllStopAreasWorker(UpdateAllStopAreasWorker worker);

    void injectUploadTariffSelectionWorker(UploadTariffSelectionWorker worker);

    void injectGmsActivityBroadcastReceiver(GmsActivityBroadcastReceiver receiver);

    void injectTravelReadinessVerifyWorker(TravelReadinessVerifyWorker worker);

    void injectTravelReadinessRenewalWorker(TravelReadinessRenewalWorker worker);

    void injectSyncStateOfflineThresholdWorker(SyncStateOfflineThresholdWorker worker);

    void injectInactivityDeactivationWorker(InactivityDeactivationWorker worker);

    void injectUpdateConfigurationWorker(UpdateConfigurationWorker worker);

    void injectForegroundKeepAliveService(XiXoKeepAliveService service);

    void injectXiXoUploadWorker(XiXoUploadWorker worker);

    /**
     * Builds one SDK component from the host's context, configuration and services.
     */
    interface AppComponentFactoryContract {
        /**
         * Every parameter is supplied by the host. The component keeps them for the objects it
         * builds, and create returns a new component on each call.
         */
        AppComponentContract create(Context context, SdkConfiguration sdkConfiguration, DataSource5 dataSource,
                                    TimeProvider timeProvider, ReleaseInfo notificationCustomizer);
    }
}
