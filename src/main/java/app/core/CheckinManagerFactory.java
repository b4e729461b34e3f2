package app.core;

import dagger.internal.Factory;

/**
 * The session's checkin manager is the check-in SDK's service facade, taken from the SDK component
 * that CiboInitializer publishes in SdkHolder.
 */
public final class CheckinManagerFactory implements Factory<ServiceFacade> {
    public static final class InstanceHolder {
        public static final CheckinManagerFactory INSTANCE = new CheckinManagerFactory();
    }

    @Override
    public ServiceFacade get() {
        return newInstance();
    }

    public static CheckinManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ServiceFacade newInstance() {
        return SdkHolder.getSdk().getServiceFacade();
    }
}
