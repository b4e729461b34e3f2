/*
 * Wraps the PayPal Magnes SDK. Each public SDK method first configures the SDK singleton with
 * freshly built settings and then collects device data. getSettings picks the live or sandbox
 * environment from the active backend, sets a hashed device id as app GUID and disables beacon
 * collection. getLibVersion collects device info without submitting it in order to read the SDK
 * version, while the init methods collect, submit and return the client metadata id.
 */
package de.rendavia.mticket.magnes;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.FeatureAccessor;
import de.rendavia.mticket.FeatureCheckerResult;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.DeviceId;
import de.rendavia.mticket.internal.LibraryCheck;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.InvalidInputException;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;
import lib.android.paypal.com.magnessdk.MagnesSource;

import org.json.JSONException;
import org.json.JSONObject;

public class MagnesAccessor implements FeatureAccessor {

	private static final String TAG = "MagnesAccessor";

	/**
	 * Sets up with remote config disabled and calls collect rather than collectAndSubmit. Returns
	 * an empty string when the device info has no comp_version entry.
	 */
	public static String getLibVersion(Context context) {

		MagnesSDK.getInstance().setUp(getSettings(context, true));

		JSONObject deviceInfo = MagnesSDK.getInstance().collect(context).getDeviceInfo();
		String compVersion = "";
		try {
			compVersion = deviceInfo.getString("comp_version");
		} catch (JSONException e) {
			LogCat.stackTrace(TAG, "JSONException in getLibVersion", e);
		}

		return compVersion;
	}

	private static MagnesSettings getSettings(Context context, boolean disableRemoteConfig) {

		// Configure and build MagnesSettings
		MagnesSettings.Builder builder = new MagnesSettings.Builder(context);

		//build the source of the data collection (Such as WEB, MOBILE..)
		builder.setMagnesSource(MagnesSource.DEFAULT);

		boolean isLive = BackendManager.getActiveBackend().isLiveEnvironment();

		//build the environment that the data will be collected for (Sandbox, Live)
		Environment environment;
		if (isLive) {
			environment = Environment.LIVE;
		} else {
			environment = Environment.SANDBOX;
		}

		try {
			String deviceId = DeviceId.getHashedDeviceId(context);
			// The GUID is capped at 32 characters; for example, a 64-character hash keeps only its
			// first 32.
			if (deviceId.length() > 32) {
				deviceId = deviceId.substring(0, 32);
			}
			builder.setAppGuid(deviceId);
		} catch (InvalidInputException e) {
			LogCat.stackTrace(TAG, "getSettings setAppGuid failed", e);
		}

		builder.setMagnesEnvironment(environment);

		// Disables the collection of data for beacon.
		builder.disableBeacon(true);

		// Disable the remote config feature if not needed.
		builder.disableRemoteConfig(disableRemoteConfig);

		return builder.build();
	}


	/**
	 * Enables remote config, submits the collected data and passes the returned id straight
	 * through.
	 */
	public static String init(Context context) {

        MagnesSDK.getInstance().setUp(getSettings(context, false));

		return MagnesSDK.getInstance().collectAndSubmit(context).getPaypalClientMetaDataId();
	}

	/**
	 * Submits under the caller's correlation id. If the SDK rejects the input, the error is logged
	 * and null is returned instead of an id.
	 */
	public static String init(Context context, @NonNull String magensCorrelationID) {
		MagnesSDK.getInstance().setUp(getSettings(context, false));

		String deviceDataCollectorString = null;
		try {
			deviceDataCollectorString = MagnesSDK.getInstance()
					.collectAndSubmit(context, magensCorrelationID, null).getPaypalClientMetaDataId();
		} catch (InvalidInputException e) {
			LogCat.stackTrace(TAG, "Magnes init failed", e);
		}

		return deviceDataCollectorString;
	}

	@Override
	public FeatureCheckerResult isAvailable(Context context) {
		// Returns code 3 when the backend lacks PayPal or the SDK class is not found, and code 0
		// only when both are present.
		if(!BackendManager.getActiveBackend().hasFeaturePaypal()) {
			return new FeatureCheckerResult(3);
		}
		if (LibraryCheck.isEnabled("lib.android.paypal.com.magnessdk.MagnesSDK")) {
			return new FeatureCheckerResult(0);
		} else {
			return new FeatureCheckerResult(3);
		}
	}
}
