/*
 * Hands out one Tracker per backend, cached by the current backend's identifier in a map guarded
 * by the registry's lock. Each cached tracker is a PrefixedTracker that forwards to
 * FallbackTracker.INSTANCE with the backend's event prefix. The static instance must be set before
 * getTracker is called, because the method synchronizes on it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

public class TrackerRegistry {
    public static TrackerRegistry instance;
    /**
     * Keyed by backend identifier. Each entry is created once and then reused for that backend.
     */
    public final androidx.collection.ArrayMap<String, Tracker> trackers = new androidx.collection.ArrayMap<>();

    /* Prepends the backend's event prefix before handing calls to the wrapped tracker. */
    public static class PrefixedTracker extends Tracker {
        public Tracker delegate;
        /**
         * Joined by plain concatenation: prefix "app_" and event "open" give "app_open", and a
         * null prefix would give "nullopen".
         */
        public String prefix;

        @Override // app.core.Tracker
        public final void trackEvent(String str) {
            this.delegate.trackEvent(this.prefix + str);
        }

        @Override // app.core.Tracker
        public final void trackProduct(String str, TrackingProduct trackingProduct) {
            this.delegate.trackProduct(this.prefix + str, trackingProduct);
        }

        @Override // app.core.Tracker
        public final void trackEventWithDetail(String name, String detail) {
            // Only the name gets the prefix; detail and value strings pass through unchanged.
            this.delegate.trackEventWithDetail(this.prefix + name, detail);
        }

        @Override // app.core.Tracker
        public final void trackEventWithValue(String name, String value) {
            this.delegate.trackEventWithValue(this.prefix + name, value);
        }

        @Override // app.core.Tracker
        public final void trackScreen(Activity activity, String str) {
            this.delegate.trackScreen(activity, this.prefix + str);
        }

        @Override // app.core.Tracker
        public final void trackCart(String str, TrackingCart trackingCart) {
            this.delegate.trackCart(this.prefix + str, trackingCart);
        }
    }

    public TrackerRegistry(Context context) {
    }

    public static Tracker getTracker() {
        TrackerRegistry registry = instance;
        Tracker tracker;
        // Holding the registry lock means concurrent callers for one backend share a single
        // tracker instead of each creating one.
        synchronized (registry) {
            BackendConfig backendConfig = BackendRegistry.getCurrentBackend();
            tracker = registry.trackers.getOrDefault(backendConfig.getIdentifier(), null);
            if (tracker == null) {
                // The TrackerFactory singleton is created lazily, under the same lock, if it is
                // absent.
                if (TrackerFactory.instance == null) {
                    TrackerFactory.instance = new TrackerFactory();
                }
                TrackerFactory.instance.getClass();
                PrefixedTracker prefixedTracker = new PrefixedTracker();
                prefixedTracker.delegate = FallbackTracker.INSTANCE;
                prefixedTracker.prefix = BackendRegistry.getCurrentBackend().getTrackerEventPrefix();
                registry.trackers.put(backendConfig.getIdentifier(), prefixedTracker);
                tracker = prefixedTracker;
            }
        }
        return tracker;
    }
}
