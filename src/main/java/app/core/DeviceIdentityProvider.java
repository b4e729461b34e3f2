/*
 * Supplies identifiers through LabelProvider2. getTitle returns a device id kept in private shared
 * preferences, getSubtitle returns the authenticated user id from the auth service, and getDetail
 * joins the two as userId:deviceId. All three methods are synchronized on the instance, so within
 * one instance concurrent first calls cannot each create and store a different device id.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceIdentityProvider implements LabelProvider2 {
    public final Context context;
    public final DataSource5 authService;
    public final SdkConfiguration sdkConfiguration;

    public DeviceIdentityProvider(Context context, DataSource5 authService, SdkConfiguration sdkConfiguration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        this.context = context;
        this.authService = authService;
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public final synchronized String getTitle() {
        this.sdkConfiguration.getClass();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.siemens.justgo.sdk", Context.MODE_PRIVATE);
        // A missing or blank stored value counts as absent, so a whitespace-only id is replaced
        // rather than returned.
        String deviceId = sharedPreferences.getString("device_id", null);
        if (deviceId == null || StringsKt.isBlank(deviceId)) {
            deviceId = null;
        }
        if (deviceId != null) {
            return deviceId;
        }
        // no usable stored id yet: create one and persist it
        String deviceId2 = UUID.randomUUID().toString();
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so
        // later calls read the new id.
        sharedPreferences.edit().putString("device_id", deviceId2).apply();
        Intrinsics.checkNotNullExpressionValue(deviceId2, "also(...)");
        return deviceId2;
    }

    @Override
    public final synchronized String getSubtitle() {
        String authenticatedUserId = authService.getId();
        // A null id from the auth service fails here with an exception instead of being returned.
        Intrinsics.checkNotNullExpressionValue(authenticatedUserId, "getAuthenticatedUserId(...)");
        return authenticatedUserId;
    }

    @Override
    public final synchronized String getDetail() {
        String authenticatedUserId = authService.getId();
        Intrinsics.checkNotNullExpressionValue(authenticatedUserId, "getAuthenticatedUserId(...)");
        // Example: user id u1 and device id d1 give u1:d1; getTitle may create and store the
        // device id during this call.
        return authenticatedUserId + ":" + getTitle();
    }
}
