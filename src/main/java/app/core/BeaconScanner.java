/*
 * A BleTicketScanner built from a Context that adds nothing of its own.
 */
package app.core;

public final class BeaconScanner extends BleTicketScanner {

    public BeaconScanner(android.content.Context context) {
        super(context);
    }
}
