/*
 * A static helper that stores an IBinder in a Bundle under the given key.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleUtils {
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
