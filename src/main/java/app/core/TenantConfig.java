package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class TenantConfig {

    public final Session tenantInfo;

    public final String recordingId;

    public final String deviceId;

    public final String sessionId;

    public TenantConfig(String environment, String tenant, String recordingId, String deviceId, String sessionId) {
        Intrinsics.checkNotNullParameter(tenant, "tenant");
        // the tenant may carry a second part after a "/"
        List parts = StringHelpers.W0(tenant, new String[]{"/"}, 0, 6);
        this.tenantInfo = new Session((String) CollectionsKt2.A0(parts), (String) (1 <= ListHelpers.G(parts) ? parts.get(1) : null));
        this.recordingId = recordingId;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
    }
}
