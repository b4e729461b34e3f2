/*
 * Stateless singleton that checks both arguments for null, then sets the node's available
 * extra-data keys to the given list.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityHelper {

    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    public final void applyExtraData(AccessibilityNodeInfo node, List<String> data) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(data, "data");
        node.setAvailableExtraData(data);
    }
}
