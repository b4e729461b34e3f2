/*
 * Dialog click handler that opens a third-party bike app for the stored bike. It looks up the
 * app's URL schema and package name in AppConfig2, puts the bike name into the schema and starts
 * the app.
 */
package app.core;

import android.content.DialogInterface;

public final class TicketOnClickListener implements DialogInterface.OnClickListener {
    public final BikeAdapter dialogHost;
    public final Bike bikeSource;

    public TicketOnClickListener(BikeAdapter dialogHost, Bike bikeSource) {
        this.dialogHost = dialogHost;
        this.bikeSource = bikeSource;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BikeAdapter host = dialogHost;
        host.getClass();
        Bike bike = bikeSource;
        int systemType = bike.getSystemType();
        u6b ignored = u6b.a;
        String thirdPartyApp;
        // System type 1 selects "StadtRAD" and 2 selects "nextbike". Any other type leaves the key
        // null, and the config lookups below still run with that null key.
        switch (systemType) {
            case 1: thirdPartyApp = "StadtRAD"; break;
            case 2: thirdPartyApp = "nextbike"; break;
            default: thirdPartyApp = null; break;
        }
        try {
            String schema = (String) AppConfig2.getInstance().getValue("ThirdPartyAppURLSchema", "Android", thirdPartyApp, "URLSchema");
            String packageName = (String) AppConfig2.getInstance().getValue("ThirdPartyAppURLSchema", "Android", thirdPartyApp, "PackageName");
            ThirdPartyApp.Builder uriBuilder = new ThirdPartyApp.Builder(thirdPartyApp, packageName);
            uriBuilder.urlSchema = schema;
            uriBuilder.urlSchema = uriBuilder.urlSchema.replaceAll("\\{bikeName\\}", bike.getName());
            uriBuilder.start(host.getContext());
        } catch (ProcessingException2 e) {
            Logger2.error("cia", e);
        }
    }
}
