/*
 * Dagger component interface that injects CiboState through AndroidInjector and also extends
 * TransitListener. It exposes accessors that each return one bound type, such as
 * DeepLinkDispatcher or BookingFeature.
 */
package app.core;

import android.content.Context;

import dagger.android.AndroidInjector;

import java.io.File;
import java.time.ZoneId;

@ClassRetained2
public interface TicketComponent extends AndroidInjector<CiboState>, TransitListener {

    ErrorHandlerChain getStorage();

    TicketActivityHandler getClock();

    OnboardingComponent getPreferences();

    app.core.ComponentBuilder getNetwork();

    AuthorizationInterceptor getLogger();

    ComponentBase getCache();

    ActionHandler7 getSecurity();

    TicketAction getAnalytics();

    MapViewFactory getResources();

    DeepLinkDispatcher deepLinkDispatcher();

    AccountFeature accountFeature();


    BookingFeature bookingFeature();


    /**
     * Builder for the component. Each abstract setter takes one value and returns the builder so
     * that calls chain. The application Context parameter carries ClassRetainedMarker.
     */
    abstract class ComponentBuilder extends AndroidInjector.Builder<CiboState> {

        public abstract ComponentBuilder setContext(@ClassRetainedMarker Context applicationContext);

        /**
         * setUserId and setLabel both take a String, so only the method chosen tells the two
         * values apart.
         */
        public abstract ComponentBuilder setUserId(String userId);

        public abstract ComponentBuilder setConfig(Holder2 transitKitConfiguration);

        public abstract ComponentBuilder setClock(DatabaseConfig transitKitDataRepository);

        public abstract ComponentBuilder setSource(TenantConfig transitKitUserPreferences);

        public abstract ComponentBuilder setZone(ZoneId transitKitZoneId);

        /**
         * reset is the only setter that takes no argument; it still returns the builder.
         */
        public abstract ComponentBuilder reset();

        public abstract ComponentBuilder setHandler(Event2 transitKitRemoteEventListener);

        public abstract ComponentBuilder setLabel(String appSourceIdentification);

        public abstract ComponentBuilder setRegion(PathSets transitKitRegionProvider);

        public abstract ComponentBuilder setPolicy(StateReducer transitKitReduceStates);

        public abstract ComponentBuilder setStorageDir(File transitKitStorageLocation);
    }
}
