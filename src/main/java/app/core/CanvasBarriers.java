/*
 * Turns Z reordering on or off for a Canvas. API 29 and up call enableZ or disableZ directly.
 * Older levels call the hidden insertReorderBarrier or insertInorderBarrier methods found by
 * reflection. The resolved methods and a resolved flag live in static fields shared by every call.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasBarriers {
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    public static boolean barriersResolved;

    // Below API 29 the hidden barrier methods are looked up once via reflection.
    @SuppressLint({"SoonBlockedPrivateApi"})
    public static void applyBarrier(Canvas canvas, boolean z) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            if (z) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
            return;
        }
        // The flag is set after the lookup even when it throws, so a failed lookup is not retried;
        // the methods then stay null and later calls do nothing.
        if (!barriersResolved) {
            try {
                if (i == 28) {
                    // On API 28 getDeclaredMethod is itself looked up reflectively and then
                    // invoked on Canvas.class to fetch the two barrier methods.
                    Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, new Class[0].getClass()});
                    reorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, new Object[]{"insertReorderBarrier", new Class[0]});
                    inorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, new Object[]{"insertInorderBarrier", new Class[0]});
                } else {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                Method method = reorderBarrierMethod;
                if (method != null) {
                    method.setAccessible(true);
                }
                Method method2 = inorderBarrierMethod;
                if (method2 != null) {
                    method2.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
            }
            barriersResolved = true;
        }
        try {
            // true inserts a reorder barrier and false an inorder barrier; invocation errors are
            // caught, so neither case throws them to the caller.
            if (z) {
                Method method = reorderBarrierMethod;
                if (method != null) {
                    method.invoke(canvas);
                }
            }
            if (!z) {
                Method method2 = inorderBarrierMethod;
                if (method2 != null) {
                    method2.invoke(canvas);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException unused2) {
        }
    }
}
