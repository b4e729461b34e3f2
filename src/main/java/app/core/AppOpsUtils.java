/*
 * Static pass-throughs to Context.getSystemService and AppOpsManager, so callers reach proxy-op
 * noting and permission-to-op lookup through one class.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsUtils {
    public static <T> T getSystemServiceOf(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String str, String packageName) {
        return appOpsManager.noteProxyOp(str, packageName);
    }

    /**
     * Unlike noteProxyOp, this returns the denied mode instead of throwing a SecurityException.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String str, String packageName) {
        return appOpsManager.noteProxyOpNoThrow(str, packageName);
    }

    public static String permissionToOp(String str) {
        // Returns null when the permission has no matching app op.
        return AppOpsManager.permissionToOp(str);
    }
}
