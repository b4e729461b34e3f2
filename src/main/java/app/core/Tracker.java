package app.core;

import android.app.Activity;

/**
 * Receives the shop's tracking calls: events, viewed products and screens, and carts.
 */
public abstract class Tracker {
    public abstract void trackEvent(String name);

    public abstract void trackProduct(String name, TrackingProduct product);

    public abstract void trackEventWithDetail(String name, String detail);

    public abstract void trackEventWithValue(String name, String value);

    public abstract void trackScreen(Activity activity, String name);

    public abstract void trackCart(String name, TrackingCart cart);
}
