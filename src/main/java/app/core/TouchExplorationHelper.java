/*
 * Registers and unregisters a TouchExplorationCallback with an AccessibilityManager. Each call
 * wraps the callback in a new TouchExplorationListener and returns the manager's boolean result.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationHelper {
    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback touchExplorationCallback) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListener(touchExplorationCallback));
    }

    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback touchExplorationCallback) {
        // Removal passes a fresh wrapper, so the manager finds the earlier listener only if that
        // listener compares equal to this one.
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListener(touchExplorationCallback));
    }
}
