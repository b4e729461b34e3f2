package de.rendavia.mticket.debug;

import android.content.Context;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.backend.structure.Port;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

/**
 * A host, port and route stored from the debug options replace those of the active backend.
 */
public final class DebugBackendAccessor {

    private DebugBackendAccessor() {
    }

    /**
     * Applies each stored debug value to the backend; values not stored leave the backend as is.
     */
    public static void loadPersistentData(Context context, Backend backend) {
        final String host = SharedPrefs.readString(context, MobileShopPrefKey.ACTIVE_DEBUG_HOST, null);
        if (host != null) {
            backend.setHost(host);
        }
        if (SharedPrefs.contains(context, MobileShopPrefKey.ACTIVE_DEBUG_PORT)) {
            backend.setPort(new Port(SharedPrefs.readInteger(context, MobileShopPrefKey.ACTIVE_DEBUG_PORT, -1)));
        }
        final String route = SharedPrefs.readString(context, MobileShopPrefKey.ACTIVE_DEBUG_ROUTE, null);
        if (route != null) {
            backend.setRoute(route);
        }
    }

    public static void deletePersistentData(Context context) {
        SharedPrefs.removeValue(context, MobileShopPrefKey.ACTIVE_DEBUG_HOST);
        SharedPrefs.removeValue(context, MobileShopPrefKey.ACTIVE_DEBUG_PORT);
        SharedPrefs.removeValue(context, MobileShopPrefKey.ACTIVE_DEBUG_ROUTE);
    }
}
