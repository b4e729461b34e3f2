/*
 * Static pass-throughs that read and write an AccessibilityEvent's content-change-type flags by
 * calling the event's own getter and setter.
 */
package app.core;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventHelper
{
    public static int getContentChangeTypes(AccessibilityEvent event) { return event.getContentChangeTypes(); }

    public static void setContentChangeTypes(AccessibilityEvent event, int types) { event.setContentChangeTypes(types); }
}
