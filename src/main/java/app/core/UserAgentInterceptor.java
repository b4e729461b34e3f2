/*
 * Adds User-Agent and Accept-Language headers to each outgoing request before passing it on. The
 * agent string combines a fixed SDK tag, the app's package name and version, and the device maker,
 * device and model. It then adds the Android release and the battery level, and ends with a fixed
 * unknown field.
 */
package app.core;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Converter2 {

    public final SdkInfo sdkInfo;
    public final SdkConfiguration sdkConfig;
    public final Context context;

    public UserAgentInterceptor(final SdkInfo sdkInfo2, final SdkConfiguration SdkconfigValues,
        final Context context) {
        sdkInfo = Objects.requireNonNull(sdkInfo2);
        sdkConfig = Objects.requireNonNull(SdkconfigValues);
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String systemAgent = " ";
        String batteryLevel = "unknown";
        String manufacturer = Build.MANUFACTURER;
        String dev = Build.DEVICE;
        String model = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        Request.Builder requestBuilder = chain.request().newBuilder();
        // The package name and the battery service come from the SdkInfo context, while the
        // language string below comes from the constructor's context.
        Context appContext = sdkInfo.context;
        String appName = appContext.getPackageName();
        BatteryManager batteryManager = (BatteryManager) appContext.getSystemService(Context.BATTERY_SERVICE);
        Integer capacity = null;
        if (batteryManager != null) {
            // 4 = BatteryManager.BATTERY_PROPERTY_CAPACITY
            capacity = batteryManager.getIntProperty(4);
        }

        // The battery service returns Integer.MIN_VALUE when the property is unavailable, so that
        // value leaves the level as unknown. Any other value, for example 57, becomes "57%".
        if (capacity != null) {
            if (capacity.intValue() == Integer.MIN_VALUE) {
                capacity = null;
            }
            if (capacity != null) {
                capacity.intValue();
                batteryLevel = capacity + "%";
            }
            else {
                batteryLevel = "unknown";
            }
        }

        // Layout: the tag, then the package, a space and the app version, then maker, device and
        // model in parentheses, then the Android release, battery level and unknown, separated by
        // commas.
        StringBuilder ua = new StringBuilder();
        ua.append("JustGoSDK/7.2.0, ");
        ua.append(appName);
        ua.append(systemAgent);
        ua.append(sdkInfo.appVersion);
        ua.append(" (");
        ua.append(manufacturer);
        ua.append(", ");
        ua.append(dev);
        ua.append(", ");
        ua.append(model);
        ua.append(") Android ");
        ua.append(androidVersion);
        ua.append(", ");
        ua.append(batteryLevel);
        ua.append(", ");
        ua.append("unknown");

        requestBuilder.header("User-Agent", ua.toString());
        // The language value is an app string resource whose id comes from the SDK configuration.
        requestBuilder.header("Accept-Language", context.getString(sdkConfig.shareRegistrationLanguageStringId));

        return chain.proceed(requestBuilder.build());
    }
}
