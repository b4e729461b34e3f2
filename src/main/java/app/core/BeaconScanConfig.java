/*
 * Holds default beacon scan settings: one expected service UUID, a fixed set of further known
 * service UUIDs and a 15-second timeout.
 */
package app.core;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class BeaconScanConfig {

    /**
     * Each config builds its own Settings when it is constructed; all values are final defaults
     * with no way to change them afterwards.
     */
    public final BeaconScanConfig.Settings settings = new BeaconScanConfig.Settings();

    /**
     * Scan settings with their default values.
     */
    public static final class Settings {

        /** Expected service UUID. */
        public final UUID serviceUuid;

        /** Further known UUIDs. */
        public final Set<UUID> knownServiceUuids;

        /** Timeout in seconds. */
        public final int timeoutSeconds;

        public Settings() {
            // Converting seconds to seconds leaves 15 unchanged; the int cast only narrows the
            // long result.
            this.timeoutSeconds = (int) TimeUnit.SECONDS.toSeconds(15);
            this.serviceUuid = UUID.fromString("0000fe64-0000-1000-8000-00805f9b34fb");
            // setOf keeps the UUIDs in the given order, and any duplicate entry would collapse
            // into one.
            this.knownServiceUuids = kotlin.collections.SetsKt.setOf(new UUID[]{
                    UUID.fromString("d7438f74-3cea-430b-920f-a24093154389"),
                    UUID.fromString("f39a2be1-775d-473e-a813-7080be6b8081"),
                    UUID.fromString("64652e69-7661-6e74-6f2e-626561636f6e"),
                    UUID.fromString("6145cfb8-6b70-41f3-ed56-2bf64ae610b2"),
                    UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e"),
                    UUID.fromString("aea3e301-4bbc-4ecf-ad17-2573922a5f4f"),
                    UUID.fromString("8ab14e2e-ba5f-467c-b7e9-4f96cde78219"),
                    UUID.fromString("acb6809b-d4de-47ad-92cb-dd3fe5b30424")
            });
        }
    }
}
