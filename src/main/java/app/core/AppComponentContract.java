package app.core;

import android.content.Context;

/**
 * The check-in SDK component, as the host sees it.
 */
public interface AppComponentContract {

    ServiceFacade getServiceFacade();

    /**
     * Builds one SDK component from the host's context, configuration and services.
     */
    interface AppComponentFactoryContract {
        AppComponentContract create(Context context, SdkConfiguration sdkConfiguration, DataSource5 dataSource,
                                    TimeProvider timeProvider, ReleaseInfo notificationCustomizer);
    }
}
