/*
 * Looks up WorkSource methods by reflection once, when the class loads, and keeps four of them:
 * add with a uid, add with a uid and name, size, and isEmpty. A lookup that fails for any reason
 * leaves its field null, so callers must check before invoking.
 */
package app.core;

import android.os.Build;
import android.os.WorkSource;

import java.lang.reflect.Method;

public final class WorkSourceReflection {

    public static final Method addUidMethod;
    public static final Method addWithNameMethod;
    public static final Method sizeMethod;
    public static final Method isEmptyMethod;
    static {
        // The uid is discarded, as are the results of the get, getName, createWorkChain and
        // addNode lookups.
        android.os.Process.myUid();
        Method isEmpty = null;
        Method addUid = null;
        try {
            addUid = WorkSource.class.getMethod("add", int.class);
        } catch (Exception ignored) {
        }
        addUidMethod = addUid;
        Method addWithName = null;
        try {
            addWithName = WorkSource.class.getMethod("add", int.class, String.class);
        } catch (Exception ignored) {
        }
        addWithNameMethod = addWithName;
        Method size = null;
        try {
            size = WorkSource.class.getMethod("size");
        } catch (Exception ignored) {
        }
        sizeMethod = size;
        try {
            WorkSource.class.getMethod("get", int.class);
        } catch (Exception ignored) {
        }
        try {
            WorkSource.class.getMethod("getName", int.class);
        } catch (Exception ignored) {
        }
        // These lookups run only on API 28 (P) and later; on earlier versions isEmptyMethod stays
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WorkSource.class.getMethod("createWorkChain");
            } catch (Exception ignored) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class.forName("android.os.WorkSource$WorkChain")
                        .getMethod("addNode", int.class, String.class);
            } catch (Exception ignored) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                isEmpty = WorkSource.class.getMethod("isEmpty");
                // setAccessible lets the method be invoked even where normal access checks would
                // refuse it.
                isEmpty.setAccessible(true);
            } catch (Exception ignore) {
            }
        }
        isEmptyMethod = isEmpty;
    }
}
