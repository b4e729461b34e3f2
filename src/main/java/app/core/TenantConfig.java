/*
 * Splits the tenant string at "/" into a Session made of the first part and an optional second
 * part. The recording, device and session ids are stored as given, and environment is not stored.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class TenantConfig {

    public final Session tenantInfo;

    public final String recordingId;

    public final String deviceId;

    public final String sessionId;

    public TenantConfig(String environment, String tenant, String recordingId, String deviceId, String sessionId) {
        Intrinsics.checkNotNullParameter(tenant, "tenant");
        // the tenant may carry a second part after a "/"
        List parts = StringsKt.split(tenant, new String[]{"/"}, false, 0);
        // For example, "abc/def/ghi" yields ("abc", "def") and "abc" yields ("abc", null). Parts
        // after the second are ignored, and an empty tenant yields ("", null).
        this.tenantInfo = new Session((String) CollectionsKt.firstOrNull(parts), (String) (1 <= CollectionsKt.getLastIndex(parts) ? parts.get(1) : null));
        this.recordingId = recordingId;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
    }
}
