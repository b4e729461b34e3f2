package app.core;

import android.content.Context;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.InvalidInputException;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;
import lib.android.paypal.com.magnessdk.MagnesSource;

public final class MagnesAccessor {
    public static final MagnesAccessor INSTANCE = new MagnesAccessor();

    public static MagnesAccessor getInstance() {
        return INSTANCE;
    }

    public static MagnesSettings createSettings(Context context, boolean disableRemoteConfig) {
        MagnesSettings.Builder builder = new MagnesSettings.Builder(context);
        builder.setMagnesSource(MagnesSource.DEFAULT);
        Environment environment = BackendRegistry.getCurrentBackend().isBackendLive() ? Environment.LIVE : Environment.SANDBOX;
        try {
            String deviceId = DeviceIdUtil.getHashedDeviceId(context);
            if (deviceId.length() > 32) {
                deviceId = deviceId.substring(0, 32);
            }
            builder.setAppGuid(deviceId);
        } catch (InvalidInputException e) {
            Logger2.error("MagnesAccessor", "createSettings setAppGuid failed", e);
        }
        builder.setMagnesEnvironment(environment);
        builder.disableBeacon(true);
        builder.disableRemoteConfig(disableRemoteConfig);
        return builder.build();
    }

    public static String init(Context context, String correlationId) {
        MagnesSDK.getInstance().setUp(createSettings(context, false));
        String clientMetaDataId = null;
        try {
            clientMetaDataId = MagnesSDK.getInstance().collectAndSubmit(context, correlationId, null).getPaypalClientMetaDataId();
        } catch (InvalidInputException e) {
            Logger2.error("MagnesAccessor", "Magnes init failed", e);
        }
        return clientMetaDataId;
    }
}
