package de.rendavia.mticket;

import android.app.Activity;

import de.rendavia.mticket.tracking.TrackingCart;
import de.rendavia.mticket.tracking.TrackingProduct;

/**
 * A tracker the hosting app hands in for one backend; the shop reports its events to it.
 */
public interface TickeosLibraryExternalTracker {

    void trackEvent(String eventName);

    void trackEventWithDetail(String eventName, String detail);

    void trackEventWithValue(String eventName, String value);

    void trackScreen(Activity activity, String screenName);

    void trackProduct(String eventName, TrackingProduct product);

    void trackCart(String eventName, TrackingCart cart);
}
