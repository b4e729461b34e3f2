/*
 * Keeps an ordered map from the display names of bundled SDKs to the class names that represent
 * them, and returns a version string for a given name. Only "Paypal Magnes" can produce a
 * non-empty result: the code sets up MagnesSDK, collects device info and reads its comp_version
 * field. The Matomo and VDV Motics branches only make sure their singletons exist, and every other
 * name also returns an empty string.
 */
package app.core;

import android.content.Context;

import java.util.LinkedHashMap;

import lib.android.paypal.com.magnessdk.MagnesResult;
import lib.android.paypal.com.magnessdk.MagnesSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to obtain version information about various componets used.
 */
public class SdkVersionProvider {

    /**
     * LinkedHashMap keeps insertion order, so callers that iterate it see the SDKs in the order
     * they are put below. The keys are the names that getSdkVersion compares against.
     */
    public static final LinkedHashMap sdkClassNames;

    static {
        sdkClassNames = new LinkedHashMap();
        sdkClassNames.put("Matomo", "org.matomo.sdk.Matomo");
        sdkClassNames.put("Paypal Magnes", "lib.android.paypal.com.magnessdk.MagnesSDK");
        sdkClassNames.put("Barcode Scanner", "com.journeyapps.barcodescanner.CameraPreview");
        sdkClassNames.put("Google Pay", "com.google.android.gms.wallet.PaymentDataRequest");
        sdkClassNames.put("VDV Motics", "de.incloud.etmo.api.Motics");
    }

    /**
     * Returns the version of the SDK specified by 'sdkName'
     * @param context the calling context
     * @param sdkName the SDK name key as defined in {@link #sdkClassNames}
     * @return the version information or an empty string
     */
    public static String getSdkVersion(Context context, String sdkName) {
        String result = "";

        if ("Matomo".equals(sdkName)) {
            // The accessor singleton is created lazily on the first request, and the Matomo branch
            // returns the empty result.
            if (MatomoAccessor.instance == null) {
                MatomoAccessor.instance = new MatomoAccessor();
            }
            MatomoAccessor.instance.getClass();
            return result;
        }
        else if ("Paypal Magnes".equals(sdkName)) {
            MagnesAccessor.getInstance().getClass();
            // The SDK is configured from the context before collect is called on the same shared
            // instance.
            MagnesSDK.getInstance().setUp(MagnesAccessor.createSettings(context, true));

            MagnesResult magnesResult = MagnesSDK.getInstance().collect(context);
            JSONObject jsonObject = magnesResult.getDeviceInfo();
            try {
                // If the device info has no comp_version key, getString throws, the error is
                // logged, and the result stays empty.
                result = jsonObject.getString("comp_version");
            } catch (JSONException exception) {
                Logger2.error("MagnesAccessor", "JSONException in getLibVersion", exception);
            }
        }
        else if ("VDV Motics".equals(sdkName)){
            DeviceInfo.companion.getClass();
            // DeviceInfo is created lazily from the context, and this branch also returns an empty
            // result.
            if (DeviceInfo.instance == null) {
                DeviceInfo.instance = new DeviceInfo(context);
            }
            DeviceInfo.instance.getClass();
        }

        return result;
    }
}
