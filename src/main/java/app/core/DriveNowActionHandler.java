/*
 * Renderer that, in render mode 2 only, starts the first action of a transport's provider.
 * Car-sharing vehicles pass their vehicle id and parameters; other transports start with just the
 * activity.
 */
package app.core;

import java.util.List;

public final class DriveNowActionHandler implements ContentRenderer2 {

    public final SurroundingViewController controller;

    public DriveNowActionHandler(DetailTransition surroundingViewController) {
        this.controller = surroundingViewController;
    }

    @Override
    public final void render(TransportProvider localTransport, ParcelableBase3 accountPasswordData, int onlyActionable) {
        // Any mode other than 2 returns without doing anything.
        if (onlyActionable != 2) {
            return;
        }
        ProviderEntry provider = localTransport.getProvider();
        if (provider != null) {
            List<ProviderAction> providerActionList = provider.actions;
            // A provider with this fixed id also notifies the app environment, even when it has no
            // actions.
            if (provider.id.equals("drivenow")) {
                AppEnvironment.instance.onDriveNowSelected();
            }
            // An empty action list starts nothing.
            if (providerActionList.size() > 0) {
                ProviderAction providerAction = providerActionList.get(0);
                if (localTransport instanceof CarSharingVehicle) {
                    providerAction.start(this.controller.activity, ((CarSharingVehicle) localTransport).getVehicleId(), accountPasswordData.getParameters());
                } else {
                    providerAction.start(this.controller.activity);
                }
            }
        }
    }
}
