/*
 * Chooses a camera flash mode from those the device reports and writes it into a Camera.Parameters
 * object. setFlashlight builds an ordered wish list and findSupportedMode picks the first entry
 * the device supports. The change stays in the parameters object until the caller applies it to
 * the camera.
 */
package app.core;

import android.hardware.Camera;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class CameraFlashHelper {
	public static final int UNUSED_FLAG;

	static {
		UNUSED_FLAG = 0;
		Pattern.compile(";");
	}

	public static void setFlashlight(Camera.Parameters parameters,
			boolean enabled) {
		List supportedFlashModes2 = parameters.getSupportedFlashModes();
		String[] array;
		String supportedMode3;
		// Enabling prefers "torch" and falls back to "on". Disabling asks only for "off".
		if (enabled) {
			array = new String[2];
			array[0] = "torch";
			array[1] = "on";
			supportedMode3 = findSupportedMode(supportedFlashModes2, array);
		} else {
			array = new String[1];
			array[0] = "off";
			supportedMode3 = findSupportedMode(supportedFlashModes2, array);
		}
		// If no wanted mode is supported, the parameters are left untouched. Skipping an equal
		// mode avoids a redundant set.
		if (supportedMode3 != null && !supportedMode3.equals(parameters.getFlashMode())) {
			parameters.setFlashMode(supportedMode3);
		}
	}

	public static String findSupportedMode(List supportedModes,
			String... wantedModes) {
		Arrays.toString((Object[]) wantedModes);
		Objects.toString(supportedModes);
		// A null supported list yields null. The order of wantedModes is the priority: with
		// "torch" missing and "on" present, "on" is returned.
		if (supportedModes != null) {
			int length = wantedModes.length;
			int index = 0;
			String value;
			for (; index < length; ++index) {
				value = wantedModes[index];
				if (supportedModes.contains(value)) {
					return value;
				}
			}
		}

		return null;
	}
}
