package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What the host tells the check-in SDK when it creates the SDK component.
 */
public final class SdkConfiguration {
    /** The mobile API of the backend. */
    public String baseUrl;
    /** Whether the SDK serves one tenant only. */
    public boolean singleTenant;
    /** The host's component, for the SDK to reach the host's services. */
    public TicketComponent appComponent;
    /** The tenant the SDK works for. */
    public String mandant;
    /** Whether error reports carry their extra fields. */
    public boolean includeErrorExtras;
    /** The string resource with the language sent on registration. */
    public int shareRegistrationLanguageStringId;
    /** Whether the SDK scans for Eddystone beacons, which needs the Bluetooth scan permission. */
    public boolean shouldListenForEddystone;
    public boolean externalEnabled;
    public boolean ignoreMockLocation;
    public boolean scanEnabled;
    public boolean bluetoothRequired;
    public boolean idleCleanupEnabled;
    public BeaconScanConfig beaconConfig;
    public List<Converter2> interceptors = new ArrayList<>();
}
