/*
 * Bundles nine collaborators into one object of final fields that are set once and never
 * reassigned; apart from the constructor it has no behaviour of its own.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parts of the check-in SDK whose state makes up its status: the service facade, the geofence
 * settings and service, the stop area and field device data with their updaters, the state
 * context and the be-out signal updates.
 */
public final class SdkStatusProvider {
    /**
     * The fields are public and final, so readers use them directly and cannot swap them out.
     */
    public final XiXoServiceImpl serviceFacade;
    public final GeofenceRepository geofenceRepository;
    public final GeofenceServiceImpl geofenceService;
    public final ProductRepository2 stopAreaRepository;
    public final StopAreaUpdater stopAreaUpdater;
    public final BeaconStore fieldDeviceRepository;
    public final FieldDeviceUpdater fieldDeviceUpdater;
    public final CheckOutStateContext stateContext;
    public final BeOutSignalUpdateRepository beOutSignalUpdateRepository;

    /**
     * Every parameter is required; SdkStatusProviderFactory.newInstance calls this with the
     * arguments in the same order.
     */
    public SdkStatusProvider(XiXoServiceImpl serviceFacade, GeofenceRepository geofenceRepository, GeofenceServiceImpl geofenceService, ProductRepository2 stopAreaRepository, StopAreaUpdater stopAreaUpdater, BeaconStore fieldDeviceRepository, FieldDeviceUpdater fieldDeviceUpdater, CheckOutStateContext stateContext, BeOutSignalUpdateRepository beOutSignalUpdateRepository) {
        // Each check throws an exception naming the parameter, and all nine run before any field
        // is assigned, so a null argument produces no instance at all.
        Intrinsics.checkNotNullParameter(serviceFacade, "serviceFacade");
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        Intrinsics.checkNotNullParameter(geofenceService, "geofenceService");
        Intrinsics.checkNotNullParameter(stopAreaRepository, "stopAreaRepository");
        Intrinsics.checkNotNullParameter(stopAreaUpdater, "stopAreaUpdater");
        Intrinsics.checkNotNullParameter(fieldDeviceRepository, "fieldDeviceRepository");
        Intrinsics.checkNotNullParameter(fieldDeviceUpdater, "fieldDeviceUpdater");
        Intrinsics.checkNotNullParameter(stateContext, "stateContext");
        Intrinsics.checkNotNullParameter(beOutSignalUpdateRepository, "beOutSignalUpdateRepository");
        // Plain assignments in declaration order; the references are stored as given.
        this.serviceFacade = serviceFacade;
        this.geofenceRepository = geofenceRepository;
        this.geofenceService = geofenceService;
        this.stopAreaRepository = stopAreaRepository;
        this.stopAreaUpdater = stopAreaUpdater;
        this.fieldDeviceRepository = fieldDeviceRepository;
        this.fieldDeviceUpdater = fieldDeviceUpdater;
        this.stateContext = stateContext;
        this.beOutSignalUpdateRepository = beOutSignalUpdateRepository;
    }
}
