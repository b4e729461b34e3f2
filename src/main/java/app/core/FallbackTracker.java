/*
 * A stateless tracker whose methods all return at once without recording anything, so one shared
 * INSTANCE can serve every caller.
 */
package app.core;

import android.app.Activity;

/**
 * The tracker used when a backend has no tracking: every call is dropped.
 */
public final class FallbackTracker extends Tracker {
    /**
     * One instance suffices because the class has no fields and every call behaves the same.
     */
    public static final FallbackTracker INSTANCE = new FallbackTracker();

    @Override
    public final void trackEvent(String name) {
    }

    @Override
    public final void trackProduct(String name, TrackingProduct product) {
    }

    @Override
    public final void trackEventWithDetail(String name, String detail) {
    }

    @Override
    public final void trackEventWithValue(String name, String value) {
    }

    @Override
    public final void trackScreen(Activity activity, String name) {
    }

    @Override
    public final void trackCart(String name, TrackingCart cart) {
    }
}
