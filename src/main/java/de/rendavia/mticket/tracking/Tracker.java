/*
 * Built by Tracking.getTracker for the active backend, a Tracker maps each call onto one method of
 * the external tracker: plain events, events with a value, events with a detail, screens, products
 * and carts. Button events with a value and list item events both become trackEventWithValue, so
 * the tracker receives them the same way. Only the name argument gets the prefix; values, details,
 * activity, product and cart pass through unchanged.
 */
package de.rendavia.mticket.tracking;

import android.app.Activity;

import de.rendavia.mticket.TickeosLibraryExternalTracker;

/**
 * Puts the backend's prefix before each event name and hands the event to the external tracker;
 * does nothing when there is none.
 */
public class Tracker {

    private final TickeosLibraryExternalTracker mExternal;
    private final String mPrefix;

    Tracker(TickeosLibraryExternalTracker external, String prefix) {
        mExternal = external;
        // A null prefix becomes an empty string, so names are never prefixed with "null". With the
        // prefix "app_", the event "buy" is reported as "app_buy".
        mPrefix = prefix == null ? "" : prefix;
    }

    public void trackButtonEvent(String eventName) {
        if (mExternal != null) {
            mExternal.trackEvent(mPrefix + eventName);
        }
    }

    public void trackButtonEvent(String eventName, String value) {
        if (mExternal != null) {
            mExternal.trackEventWithValue(mPrefix + eventName, value);
        }
    }

    public void trackListItemEvent(String eventName, String value) {
        if (mExternal != null) {
            mExternal.trackEventWithValue(mPrefix + eventName, value);
        }
    }

    public void trackErrorEvent(String page, String message) {
        if (mExternal != null) {
            // The page name gets the prefix, and the message is passed as the detail.
            mExternal.trackEventWithDetail(mPrefix + page, message);
        }
    }

    public void trackPageEvent(Activity activity, String pageName) {
        if (mExternal != null) {
            mExternal.trackScreen(activity, mPrefix + pageName);
        }
    }

    public void trackCartEvent(String eventName, TrackingProduct product) {
        if (mExternal != null) {
            mExternal.trackProduct(mPrefix + eventName, product);
        }
    }

    public void trackSaleEvent(String eventName, TrackingCart cart) {
        if (mExternal != null) {
            mExternal.trackCart(mPrefix + eventName, cart);
        }
    }
}
