/*
 * Base store for tagged values. setTagIfAbsent keeps the first value put under each key and closes
 * any value handed out after the store is marked cleared.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class CloseableStore {
    public final HashMap mBagOfTags = new HashMap();
    public final LinkedHashSet mCloseables = new LinkedHashSet();
    public volatile boolean mCleared = false;

    public void onCleared() {
    }

    /**
     * The value comes first and the key second. An existing value for the key wins, e.g. two calls
     * with key "a" both return the first object.
     */
    public final Object setTagIfAbsent(Object obj, String str) {
        Object obj2;
        synchronized (this.mBagOfTags) {
            obj2 = this.mBagOfTags.get(str);
            if (obj2 == null) {
                this.mBagOfTags.put(str, obj);
            }
        }
        if (obj2 != null) {
            obj = obj2;
        }
        // a value added after clearing is closed right away
        if (this.mCleared) {
            closeQuietly(obj);
        }
        return obj;
    }

    /**
     * Objects that are not Closeable are ignored. An IOException from close is rethrown wrapped in
     * a RuntimeException.
     */
    public static void closeQuietly(Object obj) {
        if (!(obj instanceof Closeable)) {
            return;
        }
        try {
            ((Closeable) obj).close();
        } catch (IOException e2) {
            throw new RuntimeException(e2);
        }
    }
}
