/*
 * Static helpers that turn Android resource ids into entry names for logging; two of the three
 * lookups return a fallback string instead of throwing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

@SuppressLint({"LogConditional"})
public final class ResourceNames {
    public static void logCaller() {
        // Index 0 of the stack trace is logCaller itself, so index 1 is the method that called it.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        caller.getFileName();
        caller.getLineNumber();
        caller.getMethodName();
    }

    public static String getResourceName(Context context, int resId) {
        try {
            // An id of -1 yields UNKNOWN without a lookup; a lookup that throws, such as for an id
            // missing from the resources, gives a string built from "?" and the id.
            if (resId != -1) {
                return context.getResources().getResourceEntryName(resId);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return StringBuilderFactory.a("?", resId);
        }
    }

    public static String getViewResourceName(View view) {
        try {
            Resources resources = view.getContext().getResources();
            int viewId = view.getId();
            // A view without an id, or one whose id has no entry, makes this throw and return
            // UNKNOWN.
            return resources.getResourceEntryName(viewId);
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String getResourceNameOrUndefined(int resId, ResourceIds resource) {
        // Unlike the two methods above, this one catches nothing, so a failed lookup throws to the
        // caller.
        return resId == -1 ? "UNDEFINED" : resource.getContext().getResources().getResourceEntryName(resId);
    }
}
