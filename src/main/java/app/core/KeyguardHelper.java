/*
 * Looks up the KeyguardManager system service and reports whether the device is secured by a PIN,
 * pattern, password or locked SIM.
 */
package app.core;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardHelper {

    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
